/*
 * Defines a projectile entity type, "entitybulletdeath_scythe", on AbstractArrowEntity, plus a
 * static shoot helper that launches it from a living entity. The type is a shared static built at
 * class load and supplied to elements.entities by initElements. The constructor registers the
 * renderer handler on the mod event bus. shoot creates an entity owned by the shooter, configures
 * it, adds it to the world and returns it.
 */
package belriria.item;

import belriria.BelriRiaModElements;
import belriria.entity.renderer.DeathScytheRenderer;

import java.util.Random;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@BelriRiaModElements.ModElement.Tag
public class DeathScytheItem extends BelriRiaModElements.ModElement {
	/**
	 * The builder turns on velocity updates with tracking range 64 and update interval 1, and
	 * names the packet constructor as the client factory.
	 */
	public static final EntityType arrow = (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletdeath_scythe").setRegistryName("entitybulletdeath_scythe");

	public DeathScytheItem(BelriRiaModElements instance) {
		super(instance, 85);
		FMLJavaModLoadingContext.get().getModEventBus().register(new DeathScytheRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> arrow);
	}

	/**
	 * Forge keeps the IRendersAsItem interface only on the client.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The packet is not read; the static type is used so client copies match the registered
		 * type.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, LivingEntity entity, World world) {
			super(type, entity, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			return null;
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}
	}

	/**
	 * The shooter's func_70040_Z vector gives the direction, and power is doubled before it is
	 * passed on: a power of 1.5 passes 3.0. The final argument is fixed at 0.
	 */
	public static ArrowCustomEntity shoot(World world, LivingEntity entity, Random random, float power, double damage, int knockback) {
		ArrowCustomEntity entityarrow = new ArrowCustomEntity(arrow, entity, world);
		entityarrow.func_70186_c(entity.func_70040_Z().field_72450_a, entity.func_70040_Z().field_72448_b, entity.func_70040_Z().field_72449_c,
				power * 2, 0);
		entityarrow.func_174810_b(true);
		entityarrow.func_70243_d(false);
		entityarrow.func_189654_d(true);
		entityarrow.func_70239_b(damage);
		entityarrow.func_70240_a(knockback);
		// DISALLOWED means the spawned projectile cannot be picked up.
		entityarrow.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
		// Every setting is applied before the entity goes to world.func_217376_c. The same
		// instance is returned to the caller.
		world.func_217376_c(entityarrow);
		return entityarrow;
	}
}
