// Stand-in for Minecraft's CommandSource: who runs a command (no entity from the server console), where.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
	private final Entity entity;

	/**
	 * World and position are dropped; Minecraft's CommandSource keeps them.
	 */
	public CommandSource(Entity entity, ServerWorld world, Vector3d pos) {
		this.entity = entity;
	}

	public Entity func_197022_f() {
		return entity;
	}
}
