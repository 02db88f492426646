// Stand-in for Minecraft's ScreenManager: the screen factory of each container type, and opening a container's screen.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> factories = new HashMap<>();

	public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
		factories.put(type, factory);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Container> void openScreen(ContainerType<T> type, Minecraft minecraft, int windowId, ITextComponent title, PacketBuffer extraData) {
		// An unregistered type throws NullPointerException here; the game logs a warning and opens
		// nothing.
		IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) factories.get(type);
		T container = type.create(windowId, minecraft.field_71439_g.field_71071_by, extraData);
		// The game also sets the player's open container before it shows the screen.
		minecraft.func_147108_a(factory.create(container, minecraft.field_71439_g.field_71071_by, title));
	}

	public interface IScreenFactory<T extends Container, U extends Screen> {
		U create(T container, net.minecraft.entity.player.PlayerInventory inventory, ITextComponent title);
	}
}
