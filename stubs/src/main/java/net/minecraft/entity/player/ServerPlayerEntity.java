// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft.entity.player;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
	public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);

	public ServerPlayerEntity(ServerWorld world) {
		super(world);
	}
}
