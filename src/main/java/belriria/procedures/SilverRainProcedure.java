/*
 * Casts an area attack at the x, y, z from the dependency map, not at the entity's own position.
 * With at least 300 Mana on the entity's capability it takes 300 and syncs. On a ServerWorld it
 * spawns particles three blocks above the point. It then hits every other entity inside a box 5
 * blocks out on each axis with 6 damage of DamageSource.field_76377_j, and sends "Silver Rain".
 * Otherwise it only sends "Not Enough Mana!".
 */
package belriria.procedures;

import belriria.BelriRiaMod;
import belriria.BelriRiaModElements;
import belriria.BelriRiaModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

@BelriRiaModElements.ModElement.Tag
public class SilverRainProcedure extends BelriRiaModElements.ModElement {
	public SilverRainProcedure(BelriRiaModElements instance) {
		super(instance, 43);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// All five keys are required. A present-but-null value returns without a log; an absent
		// key logs a warning first.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency entity for procedure SilverRain!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency x for procedure SilverRain!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency y for procedure SilverRain!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency z for procedure SilverRain!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency world for procedure SilverRain!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Integer values are widened and Double values unboxed; any other type throws
		// ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// The limit is inclusive: exactly 300 Mana casts and leaves 0.
		if (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables()).Mana >= 300) {
			{
				// The result is computed before ifPresent because the lambda needs an effectively
				// final value; 320 Mana becomes 20.
				double _setval = (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables())).Mana - 300;
				entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Particles need the ServerWorld method, so on any other IWorld this step is skipped
			// while damage still applies.
			if (world instanceof ServerWorld)
				((ServerWorld) world).func_195598_a(ParticleTypes.field_197603_N, x, y + 3, z, (int) 100, 5, 1, 5, 0.1);
			// The box spans 10 blocks per axis. Around (0, 64, 0) it covers x and z from -5 to 5
			// and y from 59 to 69. A null predicate is passed, so every entity type in it is
			// returned.
			for (Entity entityiterator : world.func_175647_a(Entity.class, new AxisAlignedBB(x - 5, y - 5, z - 5, x + 5, y + 5, z + 5), null)) {
				// The caster is excluded by reference, so it takes no damage even though it stands
				// inside its own box.
				if (!(entity == entityiterator))
					entityiterator.func_70097_a(DamageSource.field_76377_j, (float) 6);
			}
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Silver Rain"), (false));
		} else {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Not Enough Mana!"), (false));
		}
	}
}
