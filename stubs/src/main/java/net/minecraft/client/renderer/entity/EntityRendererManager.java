// Stand-in for Minecraft's EntityRendererManager: the renderer of an entity, made by the factory registered for its type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class EntityRendererManager {
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entity) {
		// Made lazily on first use; Minecraft builds them at startup.
		return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.func_200600_R(),
				type -> RenderingRegistry.getFactory(type).createRenderFor(this));
	}
}
