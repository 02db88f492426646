/*
 * Decides whether the in-game mana overlay is shown: it returns true for every entity whose Magic
 * value is not exactly "AntiMagic", and false when the entity dependency is missing or null.
 */
package belriria.procedures;

import belriria.BelriRiaMod;
import belriria.BelriRiaModElements;
import belriria.BelriRiaModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

@BelriRiaModElements.ModElement.Tag
public class ManaDisplayOverlayIngameProcedure extends BelriRiaModElements.ModElement {
	public ManaDisplayOverlayIngameProcedure(BelriRiaModElements instance) {
		super(instance, 4);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency entity for procedure ManaDisplayOverlayIngame!");
			return false;
		}
		// The string comparison is case-sensitive, and an entity without the capability is judged
		// by the Magic value of a default PlayerVariables instance.
		Entity entity = (Entity) dependencies.get("entity");
		// Anti-Magic users have no mana, so the overlay is hidden for them
		return !(entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables()).Magic.equals("AntiMagic"));
	}
}
