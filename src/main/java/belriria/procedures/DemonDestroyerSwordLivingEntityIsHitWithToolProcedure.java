/*
 * Charges 200 Mana from the entity's player-variables capability, or drains the Mana to zero when
 * less than 200 remains, syncing after each write. A null entity value returns without a warning,
 * while an absent key logs one.
 */
package belriria.procedures;

import belriria.BelriRiaMod;
import belriria.BelriRiaModElements;
import belriria.BelriRiaModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

@BelriRiaModElements.ModElement.Tag
public class DemonDestroyerSwordLivingEntityIsHitWithToolProcedure extends BelriRiaModElements.ModElement {
	public DemonDestroyerSwordLivingEntityIsHitWithToolProcedure(BelriRiaModElements instance) {
		super(instance, 81);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency entity for procedure DemonDestroyerSwordLivingEntityIsHitWithTool!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The test is strict, so Mana 150 becomes 150 - 150 = 0. Exactly 200 takes the else branch
		// and also ends at 200 - 200 = 0, and 350 becomes 150.
		if (((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables())).Mana < 200)) {
			{
				double _setval = ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables())).Mana
						- (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables())).Mana);
				// Without the capability, the read uses a default PlayerVariables and this write
				// is skipped.
				entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			{
				double _setval = ((entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables())).Mana - 200);
				entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
