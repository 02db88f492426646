/*
 * Defines a projectile entity type, "entitybulletblood_ball_ranged", built on AbstractArrowEntity
 * and adds it to the mod's entity list. The type is a shared static built once at class load, and
 * initElements hands it out through a supplier. The constructor registers the matching renderer
 * handler on the mod event bus. Clients rebuild the entity from its spawn packet through the
 * packet constructor.
 */
package belriria.item;

import belriria.BelriRiaModElements;
import belriria.entity.renderer.BloodBallRangedRenderer;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;

@BelriRiaModElements.ModElement.Tag
public class BloodBallRangedItem extends BelriRiaModElements.ModElement {
	/**
	 * The builder turns on velocity updates with tracking range 64 and update interval 1, and
	 * names the packet constructor as the custom client factory.
	 */
	public static final EntityType arrow = (EntityType) EntityType.Builder.<ArrowCustomEntity>func_220322_a(ArrowCustomEntity::new, EntityClassification.MISC)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).setCustomClientFactory(ArrowCustomEntity::new)
			.func_220321_a(0.5f, 0.5f).func_206830_a("entitybulletblood_ball_ranged").setRegistryName("entitybulletblood_ball_ranged");

	public BloodBallRangedItem(BelriRiaModElements instance) {
		super(instance, 42);
		FMLJavaModLoadingContext.get().getModEventBus().register(new BloodBallRangedRenderer.ModelRegisterHandler());
	}

	@Override
	public void initElements() {
		elements.entities.add(() -> arrow);
	}

	/**
	 * Forge keeps the IRendersAsItem interface only on the client and strips it elsewhere.
	 */
	@OnlyIn(value = Dist.CLIENT, _interface = IRendersAsItem.class)
	public static class ArrowCustomEntity extends AbstractArrowEntity implements IRendersAsItem {
		/**
		 * The packet is not read. The static type is used so a client-built entity matches the
		 * registered type.
		 */
		public ArrowCustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			super(arrow, world);
		}

		public ArrowCustomEntity(EntityType<? extends ArrowCustomEntity> type, World world) {
			super(type, world);
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@OnlyIn(Dist.CLIENT)
		@Override
		public ItemStack func_184543_l() {
			// Builds a fresh one-item stack of Items.field_151137_ax on each call.
			return new ItemStack(Items.field_151137_ax, (int) (1));
		}

		@Override
		protected ItemStack func_184550_j() {
			return null;
		}
	}
}
