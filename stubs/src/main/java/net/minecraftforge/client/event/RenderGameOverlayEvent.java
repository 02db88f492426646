// Stand-in for Forge's RenderGameOverlayEvent: Pre can be cancelled, Post can't.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
	private final MatrixStack matrixStack;
	private final MainWindow window;
	private final ElementType type;

	/**
	 * Partial ticks are dropped here; Forge keeps them for getPartialTicks.
	 */
	public RenderGameOverlayEvent(MatrixStack matrixStack, float partialTicks, MainWindow window, ElementType type) {
		this.matrixStack = matrixStack;
		this.window = window;
		this.type = type;
	}

	public MatrixStack getMatrixStack() {
		return matrixStack;
	}

	public MainWindow getWindow() {
		return window;
	}

	public ElementType getType() {
		return type;
	}

	/**
	 * Just two element types, of Forge's many.
	 */
	public enum ElementType {
		ALL, HELMET
	}

	public static class Pre extends RenderGameOverlayEvent {
		public Pre(MatrixStack matrixStack, float partialTicks, MainWindow window, ElementType type) {
			super(matrixStack, partialTicks, window, type);
		}

		@Override
		public boolean isCancelable() {
			return true;
		}
	}

	public static class Post extends RenderGameOverlayEvent {
		public Post(MatrixStack matrixStack, float partialTicks, MainWindow window, ElementType type) {
			super(matrixStack, partialTicks, window, type);
		}
	}
}
