/*
 * Registers a plain item named "dark_grimoire" in ItemGroup.field_78026_f with func_200917_a(1),
 * and exposes the instance Forge injects through an object holder.
 */
package belriria.item;

import belriria.BelriRiaModElements;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

@BelriRiaModElements.ModElement.Tag
public class DarkGrimoireItem extends BelriRiaModElements.ModElement {
	/**
	 * Forge fills this field with the item registered as black_clover:dark_grimoire. Until
	 * registry injection runs, it holds null.
	 */
	@ObjectHolder("black_clover:dark_grimoire")
	public static final Item block = null;

	public DarkGrimoireItem(BelriRiaModElements instance) {
		super(instance, 7);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1)).setRegistryName("dark_grimoire"));
	}
}
