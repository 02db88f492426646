// Stand-in for Forge's NetworkHooks: the stand-in's client and server share their entities, so no spawn packet is built.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
	/**
	 * Gives null, where Forge returns a spawn packet.
	 */
	public static IPacket<?> getEntitySpawningPacket(Entity entity) {
		return null;
	}
}
