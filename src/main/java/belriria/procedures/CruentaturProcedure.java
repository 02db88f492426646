/*
 * Casts a ten-step strike along the caster's look line when its player-variables capability holds
 * at least 500 Mana. It deducts and syncs the mana and passes a fixed-length vector built from
 * field_70177_z and field_70125_A to func_213293_j. It then ray-traces out to lengths 2 through
 * 38, spraying particles at each hit position and damaging every other entity near it. Each
 * damaged entity adds one to the caster's TatarosStacks value in persistent data. Below 500 Mana,
 * only the refusal text is sent.
 */
package belriria.procedures;

import belriria.BelriRiaMod;
import belriria.BelriRiaModElements;
import belriria.BelriRiaModVariables;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraft.world.server.ServerWorld;

@BelriRiaModElements.ModElement.Tag
public class CruentaturProcedure extends BelriRiaModElements.ModElement {
	public CruentaturProcedure(BelriRiaModElements instance) {
		super(instance, 114);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent entity key logs a warning, but a key mapped to null returns silently; the
		// world check below follows the same rule.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency entity for procedure Cruentatur!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency world for procedure Cruentatur!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		IWorld world = (IWorld) dependencies.get("world");
		double LocX = 0;
		double LocY = 0;
		double LocZ = 0;
		double distance = 0;
		// When the capability is absent, the Mana of a fresh PlayerVariables is compared instead,
		// and the ifPresent write below then does nothing.
		if (((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables())).Mana >= 500)) {
			{
				double _setval = ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables())).Mana - 500);
				entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Both angles are multiplied by 0.017453292 (π/180) to become radians. The vector
			// always has length 4, since cos²·(sin²+cos²)+sin² is 1; with both angles 0 it is (0,
			// 0, 4).
			entity.func_213293_j((Math.sin((entity.field_70177_z * (-1.0f) * 0.017453292)) * Math.cos(((entity.field_70125_A * 0.017453292))) * 4),
					(Math.sin((entity.field_70125_A * 0.017453292)) * -1 * 4), (Math.cos((entity.field_70177_z * (-1.0f) * 0.017453292)) * Math.cos(((entity.field_70125_A * 0.017453292))) * 4));
			distance = 2;
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Cruentatur"), (false));
			{
				int _index = 0;
				while (_index < (int) 10) {
					// The same trace runs three times to read the integer x, y and z of the hit
					// position. With BlockMode.OUTLINE a blocked ray ends early, so several passes
					// can land on the same point.
					LocX = entity.field_70170_p
							.func_217299_a(
									new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(entity.func_70676_i(1f).field_72450_a * distance, entity.func_70676_i(1f).field_72448_b * distance, entity.func_70676_i(1f).field_72449_c * distance),
											RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, entity))
							.func_216350_a().func_177958_n();
					LocY = entity.field_70170_p
							.func_217299_a(
									new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(entity.func_70676_i(1f).field_72450_a * distance, entity.func_70676_i(1f).field_72448_b * distance, entity.func_70676_i(1f).field_72449_c * distance),
											RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, entity))
							.func_216350_a().func_177956_o();
					LocZ = entity.field_70170_p
							.func_217299_a(
									new RayTraceContext(entity.func_174824_e(1f),
											entity.func_174824_e(1f).func_72441_c(entity.func_70676_i(1f).field_72450_a * distance, entity.func_70676_i(1f).field_72448_b * distance, entity.func_70676_i(1f).field_72449_c * distance),
											RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, entity))
							.func_216350_a().func_177952_p();
					distance = (distance + 4);
					if (world instanceof ServerWorld)
						((ServerWorld) world).func_195598_a(ParticleTypes.field_197603_N, LocX, LocY, LocZ, (int) 50, 2, 2, 2, 0.1);
					{
						// The box spans 2.5 each way around the point, which is 5 wide, while
						// points on a clear ray are 4 apart. Neighbouring boxes can therefore
						// overlap, letting one entity be found, hit and counted on two passes. The
						// sort only changes the order of hits.
						List<Entity> _entfound = world.func_175647_a(Entity.class,
								new AxisAlignedBB(LocX - (2.5), LocY - (2.5), LocZ - (2.5), LocX + (2.5), LocY + (2.5), LocZ + (2.5)), null).stream()
								.sorted(new Object() {
									Comparator<Entity> compareDistOf(double _x, double _y, double _z) {
										return Comparator.comparing((Entity _entcnd) -> {
											return _entcnd.func_70092_e(_x, _y, _z);
										});
									}
								}.compareDistOf(LocX, LocY, LocZ)).collect(Collectors.toList());
						for (Entity entityiterator : _entfound) {
							if (!(entity == entityiterator)) {
								entityiterator.func_70097_a(DamageSource.field_76377_j, (float) 8);
								// The counter grows by one per entity per pass and is read back as
								// a double each time.
								entity.getPersistentData().func_74780_a("TatarosStacks", (entity.getPersistentData().func_74769_h("TatarosStacks") + 1));
							}
						}
					}
					_index++;
				}
			}
		} else {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("Requires 500 mana!"), (false));
		}
	}
}
