// Stand-in for Forge's SimpleChannel: a message goes through its encoder into a PacketBuffer, and is decoded and handled
// on the other side when the host delivers the connection's packets.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Message<?>> messages = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	/**
	 * The index is ignored here, while Forge uses it as the message's discriminator on the wire.
	 */
	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
			BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, new Message<>(encoder, decoder, handler));
	}

	public <MSG> void sendToServer(MSG message) {
		transmit(message, NetworkManager.serverPlayer);
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		// Only a target holding NetworkManager.serverPlayer gets the message; any other target is
		// dropped, while Forge sends to that player.
		if (target.player == NetworkManager.serverPlayer)
			transmit(message, null);
	}

	@SuppressWarnings("unchecked")
	private <MSG> void transmit(MSG message, ServerPlayerEntity sender) {
		Message<MSG> registered = (Message<MSG>) messages.get(message.getClass());
		if (registered == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
		PacketBuffer buffer = new PacketBuffer();
		registered.encoder.accept(message, buffer);
		NetworkEvent.Context context = new NetworkEvent.Context(sender);
		NetworkManager.queuePacket(() -> registered.handler.accept(registered.decoder.apply(buffer), () -> context));
	}

	private static class Message<MSG> {
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

		Message(BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}
	}
}
