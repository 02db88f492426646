// Stand-in for Forge's EntityAttributeCreationEvent.
package net.minecraftforge.event.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.lifecycle.IModBusEvent;

public class EntityAttributeCreationEvent extends Event implements IModBusEvent {
	public void put(EntityType<? extends LivingEntity> entity, AttributeModifierMap map) {
		GlobalEntityTypeAttributes.ATTRIBUTES.put(entity, map);
	}
}
