// Stand-in for Minecraft's PlayerEntity: equipment held in its inventory, and the messages it was sent, in order.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory(this);
	public final PlayerContainer field_71069_bz = new PlayerContainer();
	public final List<String> chat = new ArrayList<>();
	public final List<String> actionBar = new ArrayList<>();

	public PlayerEntity(World world) {
		super(null, world);
	}

	/**
	 * A fixed standing eye height, unlike Minecraft, which gives a lower one when the player
	 * crouches or swims.
	 */
	@Override
	public float func_70047_e() {
		return 1.62f;
	}

	@Override
	public ItemStack func_184582_a(EquipmentSlotType slot) {
		return slotList(slot).get(slot == EquipmentSlotType.MAINHAND ? field_71071_by.field_70461_c : slot.func_188454_b());
	}

	@Override
	public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
		slotList(slot).set(slot == EquipmentSlotType.MAINHAND ? field_71071_by.field_70461_c : slot.func_188454_b(), stack);
	}

	private List<ItemStack> slotList(EquipmentSlotType slot) {
		return slot == EquipmentSlotType.MAINHAND ? field_71071_by.field_70462_a
				: slot == EquipmentSlotType.OFFHAND ? field_71071_by.field_184439_c : field_71071_by.field_70460_b;
	}

	public void func_146105_b(ITextComponent message, boolean actionBar) {
		(actionBar ? this.actionBar : chat).add(message.getString());
	}

	/**
	 * Damage is 1 plus a held sword's bonus, with none of Minecraft's attack cooldown, critical
	 * hits or enchantments.
	 */
	public void func_71059_n(Entity target) {
		ItemStack stack = func_184614_ca();
		float damage = stack.func_77973_b() instanceof SwordItem ? 1 + ((SwordItem) stack.func_77973_b()).func_200894_d() : 1;
		if (target.func_70097_a(new DamageSource("player"), damage) && target instanceof LivingEntity)
			stack.func_77973_b().func_77644_a(stack, (LivingEntity) target, this);
	}
}
