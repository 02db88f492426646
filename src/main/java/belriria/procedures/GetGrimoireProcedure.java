/*
 * Gives a player one of seven grimoire items, each with equal chance, then removes one randomizer
 * item from their inventory. The single method reads the entity from the dependency map and rolls
 * a whole number from 0 to 6. Each value maps to exactly one grimoire through the if-else chain.
 * Giving happens before removal, and both steps run only when the entity is a player, so any other
 * entity receives nothing and loses nothing.
 */
package belriria.procedures;

import belriria.BelriRiaMod;
import belriria.BelriRiaModElements;
import belriria.item.AstasGrimoireItem;
import belriria.item.DarkGrimoireItem;
import belriria.item.FireGrimoireItem;
import belriria.item.GrimoireRandomizerItem;
import belriria.item.LightGrimoireItem;
import belriria.item.SlashGrimoireItem;
import belriria.item.SpatialGrimoireItem;
import belriria.item.WindGrimoireItem;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

@BelriRiaModElements.ModElement.Tag
public class GetGrimoireProcedure extends BelriRiaModElements.ModElement {
	public GetGrimoireProcedure(BelriRiaModElements instance) {
		super(instance, 65);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning before returning, while a key that is present but mapped to
		// null returns silently; either way nothing is given or removed.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				BelriRiaMod.LOGGER.warn("Failed to load dependency entity for procedure GetGrimoire!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double RandomNumber = 0;
		// Pick one of the seven grimoires at random
		RandomNumber = Math.floor(Math.random() * 7);
		// Math.random() lies in [0, 1), so the floor of seven times it is 0 through 6. For
		// example, 0.43 gives 3.01, which floors to 3 and selects the slash grimoire; no roll
		// falls outside this chain.
		if (RandomNumber == 0) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(AstasGrimoireItem.block, (int) (1));
				_setstack.func_190920_e((int) 1);
				// giveItemToPlayer puts the stack into the player's inventory and drops whatever
				// does not fit at the player's position, so a full inventory still yields the
				// grimoire.
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if (RandomNumber == 1) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(LightGrimoireItem.block, (int) (1));
				_setstack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if (RandomNumber == 2) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(DarkGrimoireItem.block, (int) (1));
				_setstack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if (RandomNumber == 3) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(SlashGrimoireItem.block, (int) (1));
				_setstack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if (RandomNumber == 4) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(SpatialGrimoireItem.block, (int) (1));
				_setstack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if (RandomNumber == 5) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(FireGrimoireItem.block, (int) (1));
				_setstack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		} else if (RandomNumber == 6) {
			if (entity instanceof PlayerEntity) {
				ItemStack _setstack = new ItemStack(WindGrimoireItem.block, (int) (1));
				_setstack.func_190920_e((int) 1);
				ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
			}
		}

		// Consume one randomizer item
		if (entity instanceof PlayerEntity) {
			// Items are matched only by item type, so any randomizer stack qualifies whatever its
			// other data, and the count argument limits the removal to one item.
			ItemStack _stktoremove = new ItemStack(GrimoireRandomizerItem.block, (int) (1));
			((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> _stktoremove.func_77973_b() == p.func_77973_b(), (int) 1,
					((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
	}
}
