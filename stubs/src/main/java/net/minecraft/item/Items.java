// Stand-in for Minecraft's Items: the few vanilla items named here.
package net.minecraft.item;

public class Items {
	public static final Item field_190931_a = new Item(new Item.Properties()).setRegistryName("minecraft:air");
	public static final Item field_151137_ax = new Item(new Item.Properties()).setRegistryName("minecraft:redstone");
	public static final Item field_151059_bz = new Item(new Item.Properties()).setRegistryName("minecraft:fire_charge");
}
