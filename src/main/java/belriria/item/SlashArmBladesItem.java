/*
 * Registers one plain Item named slash_arm_blades through a supplier on the shared elements item
 * list. Forge's ObjectHolder injection fills the static block field once the item is registered,
 * and it reads null before that.
 */
package belriria.item;

import belriria.BelriRiaModElements;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.registries.ObjectHolder;

@BelriRiaModElements.ModElement.Tag
public class SlashArmBladesItem extends BelriRiaModElements.ModElement {
	@ObjectHolder("black_clover:slash_arm_blades")
	public static final Item block = null;

	public SlashArmBladesItem(BelriRiaModElements instance) {
		super(instance, 18);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new Item(new Item.Properties().func_200916_a(ItemGroup.field_78037_j)).setRegistryName("slash_arm_blades"));
	}
}
