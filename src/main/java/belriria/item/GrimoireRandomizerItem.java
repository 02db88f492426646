/*
 * Registers the "grimoire_randomizer" item as a custom Item subclass that runs
 * GetGrimoireProcedure each time its func_77659_a hook is called. The player reaches the procedure
 * in a map under "entity", and the ActionResult from super is returned as it is.
 */
package belriria.item;

import belriria.BelriRiaModElements;
import belriria.procedures.GetGrimoireProcedure;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@BelriRiaModElements.ModElement.Tag
public class GrimoireRandomizerItem extends BelriRiaModElements.ModElement {
	@ObjectHolder("black_clover:grimoire_randomizer")
	public static final Item block = null;

	public GrimoireRandomizerItem(BelriRiaModElements instance) {
		super(instance, 16);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	/**
	 * The registry name is set inside the constructor, so each instance the initElements supplier
	 * creates carries it.
	 */
	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f));
			setRegistryName("grimoire_randomizer");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// super's result is captured before the procedure runs and is returned unchanged. The
			// world and hand are not passed to the procedure.
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				GetGrimoireProcedure.executeProcedure($_dependencies);
			}
			return ar;
		}
	}
}
