/*
 * Defines the leo_rugiens creature as a mod element with sortid 60. initElements builds its entity
 * type into a static field and adds a supplier for registration. The attribute handler gives the
 * type MobEntity's attributes plus four set values, and the constructor also registers the
 * renderer's handler on the mod bus. CustomEntity is the class the type creates on both server and
 * client.
 */
package belriria.entity;

import belriria.BelriRiaModElements;
import belriria.entity.renderer.LeoRugiensRenderer;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@BelriRiaModElements.ModElement.Tag
public class LeoRugiensEntity extends BelriRiaModElements.ModElement {
	/**
	 * Null until initElements runs; the supplier, the attribute handler and the packet constructor
	 * all read it afterwards.
	 */
	public static EntityType entity = null;

	public LeoRugiensEntity(BelriRiaModElements instance) {
		super(instance, 60);
		FMLJavaModLoadingContext.get().getModEventBus().register(new LeoRugiensRenderer.ModelRegisterHandler());
		FMLJavaModLoadingContext.get().getModEventBus().register(new EntityAttributesRegisterHandler());
	}

	@Override
	public void initElements() {
		// The custom client factory lets the client build CustomEntity from a spawn packet, which
		// func_213297_N supplies through NetworkHooks.
		entity = (EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220321_a(1.4f, 1.2f))
						.func_206830_a("leo_rugiens").setRegistryName("leo_rugiens");
		elements.entities.add(() -> entity);
	}

	private static class EntityAttributesRegisterHandler {
		@SubscribeEvent
		public void onEntityAttributeCreation(EntityAttributeCreationEvent event) {
			AttributeModifierMap.MutableAttribute ammma = MobEntity.func_233666_p_();
			ammma = ammma.func_233815_a_(Attributes.field_233821_d_, 0.3);
			ammma = ammma.func_233815_a_(Attributes.field_233818_a_, 10);
			ammma = ammma.func_233815_a_(Attributes.field_233826_i_, 0);
			ammma = ammma.func_233815_a_(Attributes.field_233823_f_, 3);
			// The map is keyed by the static type, so that type must be set by the time this event
			// is posted.
			event.put(entity, ammma.func_233813_a_());
		}
	}

	public static class CustomEntity extends MobEntity {
		/**
		 * The packet's contents are not read, and the client instance takes the static type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}
	}
}
