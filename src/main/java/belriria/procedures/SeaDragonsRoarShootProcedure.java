/*
 * Casts Sea Dragons Roar for 400 mana, the highest cost among these spells. With enough mana in
 * the player-variables capability, it deducts the cost, fires the projectile on the server side
 * and names the spell; otherwise it reports a shortage. An entity without the capability is
 * checked against a default instance and is never charged.
 */
package belriria.procedures;

import belriria.BelriRiaMod;
import belriria.BelriRiaModElements;
import belriria.BelriRiaModVariables;
import belriria.item.SeaDragonsRoarItem;

import java.util.Map;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

@BelriRiaModElements.ModElement.Tag
public class SeaDragonsRoarShootProcedure extends BelriRiaModElements.ModElement {
	public SeaDragonsRoarShootProcedure(BelriRiaModElements instance) {
		super(instance, 108);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency entity for procedure SeaDragonsRoarShoot!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// 400 mana passes and leaves 0, while 399 takes the else branch with no charge and no
		// projectile.
		if (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables()).Mana >= 400) {
			{
				// For example, 1000 mana becomes 600. The write happens only inside ifPresent and
				// is followed by a sync.
				double _setval = (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables())).Mana - 400;
				entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if (entity instanceof LivingEntity) {
				Entity _ent = entity;
				// The projectile is spawned only off the client, but a client-side call still runs
				// the mana write above.
				if (!_ent.field_70170_p.func_201670_d()) {
					 SeaDragonsRoarItem.shoot(_ent.field_70170_p, (LivingEntity) entity, new Random(), 1, 5, 5);
				}
			}

			// The false argument sends this text and the shortage message to chat rather than to
			// the action bar.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Sea Dragons Roar")), (false));
			}
		} else {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("Not Enough Mana!")), (false));
			}
		}
	}
}
