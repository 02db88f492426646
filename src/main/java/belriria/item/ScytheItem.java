/*
 * Registers a plain item named "scythe" in ItemGroup.field_78037_j without a func_200917_a call,
 * and exposes the instance Forge injects through an object holder.
 */
package belriria.item;

import belriria.BelriRiaModElements;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

@BelriRiaModElements.ModElement.Tag
public class ScytheItem extends BelriRiaModElements.ModElement {
	/**
	 * Forge fills this field with the item registered as black_clover:scythe. Until injection
	 * runs, it holds null.
	 */
	@ObjectHolder("black_clover:scythe")
	public static final Item block = null;

	public ScytheItem(BelriRiaModElements instance) {
		super(instance, 17);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78037_j)).setRegistryName("scythe"));
	}
}
