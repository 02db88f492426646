// Stand-in for Minecraft's NetworkManager: one local connection between the client and its server player.
// Packets wait until the host delivers them; work a handler enqueues runs on that side's next tick.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager {
	public static ServerPlayerEntity serverPlayer;
	private static final Deque<Runnable> packets = new ArrayDeque<>();
	private static final Deque<Runnable> work = new ArrayDeque<>();

	public static void queuePacket(Runnable delivery) {
		packets.add(delivery);
	}

	public static void enqueueWork(Runnable task) {
		work.add(task);
	}

	public static void deliverAll() {
		while (!packets.isEmpty() || !work.isEmpty()) {
			while (!packets.isEmpty())
				packets.remove().run();
			while (!work.isEmpty())
				work.remove().run();
		}
	}
}
