/*
 * Clears a player's upgrade progress by setting RegenBoost, HealthBoost, UpgradePoints and
 * ManaBoost to 0 in the player-variables capability. Mana, Magic and the portal fields are not
 * touched. Each field is written and synced in its own ifPresent block, so an entity without the
 * capability is left as it was.
 */
package belriria.procedures;

import belriria.BelriRiaMod;
import belriria.BelriRiaModElements;
import belriria.BelriRiaModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

@BelriRiaModElements.ModElement.Tag
public class ResetAllPointsCommandExecutedProcedure extends BelriRiaModElements.ModElement {
	public ResetAllPointsCommandExecutedProcedure(BelriRiaModElements instance) {
		super(instance, 33);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency entity for procedure ResetAllPointsCommandExecuted!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			// Each block syncs after its own write, so four syncs are sent. A player with
			// RegenBoost 3 and UpgradePoints 5 ends with both at 0, and the spent boosts are not
			// turned back into points.
			double _setval = 0;
			entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RegenBoost = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HealthBoost = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UpgradePoints = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0;
			entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ManaBoost = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
