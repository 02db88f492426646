/*
 * Keeps a set of per-player magic variables as a Forge capability. Every PlayerEntity gets a
 * provider holding its own PlayerVariables, and the storage class maps each field to an NBT key
 * for both saving and sending. A sync message carries the server's copy to that player's client,
 * where the handler copies it into the client player's instance. The capability is registered only
 * at common setup, and Forge injects PLAYER_VARIABLES_CAPABILITY after that, so providers must not
 * be built earlier.
 */
package belriria;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class BelriRiaModVariables {
	public BelriRiaModVariables(BelriRiaModElements elements) {
		// Because this is registered from the constructor, the message takes the next id after
		// those of every element constructor.
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
		FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::init);
	}

	public void init(FMLCommonSetupEvent event) {
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (event.getObject() instanceof PlayerEntity)
			event.addCapability(new ResourceLocation("black_clover", "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * The method reference reads PLAYER_VARIABLES_CAPABILITY when the provider is built. The
		 * default instance is created on first use, so each player gets its own PlayerVariables.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElse(null), null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElse(null), null, nbt);
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			// There are eleven keys in all. A field added to PlayerVariables is neither saved nor
			// synced unless it is written here and read in readNBT.
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74778_a("Magic", instance.Magic);
			nbt.func_74780_a("Mana", instance.Mana);
			nbt.func_74780_a("PortalX", instance.PortalX);
			nbt.func_74780_a("PortalY", instance.PortalY);
			nbt.func_74780_a("PortalZ", instance.PortalZ);
			nbt.func_74780_a("RegenBoost", instance.RegenBoost);
			nbt.func_74780_a("HealthBoost", instance.HealthBoost);
			nbt.func_74780_a("UpgradePoints", instance.UpgradePoints);
			nbt.func_74780_a("ManaBoost", instance.ManaBoost);
			nbt.func_74757_a("DarkCloakedBlade", instance.DarkCloakedBlade);
			nbt.func_74757_a("WindFly", instance.WindFly);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast throws if the tag is not a compound. Missing keys read as "", 0 or false,
			// so a compound from BlackCloverHost.savedPlayer sets Magic and Mana and returns the
			// rest to their defaults.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.Magic = nbt.func_74779_i("Magic");
			instance.Mana = nbt.func_74769_h("Mana");
			instance.PortalX = nbt.func_74769_h("PortalX");
			instance.PortalY = nbt.func_74769_h("PortalY");
			instance.PortalZ = nbt.func_74769_h("PortalZ");
			instance.RegenBoost = nbt.func_74769_h("RegenBoost");
			instance.HealthBoost = nbt.func_74769_h("HealthBoost");
			instance.UpgradePoints = nbt.func_74769_h("UpgradePoints");
			instance.ManaBoost = nbt.func_74769_h("ManaBoost");
			instance.DarkCloakedBlade = nbt.func_74767_n("DarkCloakedBlade");
			instance.WindFly = nbt.func_74767_n("WindFly");
		}
	}

	public static class PlayerVariables {
		public String Magic = "";
		public double Mana = 0;
		public double PortalX = 0;
		public double PortalY = 0;
		public double PortalZ = 0;
		public double RegenBoost = 0;
		public double HealthBoost = 0;
		public double UpgradePoints = 0;
		public double ManaBoost = 0;
		public boolean DarkCloakedBlade = false;
		public boolean WindFly = false;

		/**
		 * Only a server player is sent anything, and only that one player receives the full set of
		 * values; for any other entity the call does nothing.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayerEntity)
				BelriRiaMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			// The whole object travels as one compound built by the same storage, so the wire
			// format matches the saved format.
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// A null sender means the message arrived on the client, so copies received by the
				// server are ignored.
				if (context.getSender() == null) {
					// If the client player has no capability, the values go into a throwaway
					// instance. Writing and then reading copies the fields into the existing
					// object instead of replacing it, so the provider keeps its instance.
					PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerVariables());
					new PlayerVariablesStorage().readNBT(null, variables, null,
							new PlayerVariablesStorage().writeNBT(null, message.data, null));
				}
			});
			// The packet is marked handled at once, while the copy itself runs later as queued
			// work.
			context.setPacketHandled(true);
		}
	}
}
