/*
 * Draws the player's mana as a number on the in-game screen. Once registered on the Forge event
 * bus, the handler reacts only to one kind of overlay event. It then asks
 * ManaDisplayOverlayIngameProcedure whether to show the value. If so, it prints the Mana field
 * from the player's capability at a fixed offset from the window centre.
 */
package belriria.gui.overlay;

import belriria.BelriRiaModElements;
import belriria.BelriRiaModVariables;
import belriria.procedures.ManaDisplayOverlayIngameProcedure;

import com.google.common.collect.ImmutableMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@BelriRiaModElements.ModElement.Tag
public class ManaOverlay extends BelriRiaModElements.ModElement {
	public ManaOverlay(BelriRiaModElements instance) {
		super(instance, 4);
	}

	@Override
	public void initElements() {
		// Registering this instance is what lets the @SubscribeEvent method below receive overlay
		// events.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public void eventHandler(RenderGameOverlayEvent event) {
		// Only events that can't be cancelled and have the HELMET type get past this check, so the
		// text is drawn for just that one kind of event.
		if (!event.isCancelable() && event.getType() == RenderGameOverlayEvent.ElementType.HELMET) {
			int posX = event.getWindow().func_198107_o() / 2;
			int posY = event.getWindow().func_198087_p() / 2;
			PlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
			// The procedure gets the client player under the key "entity"; a false result skips
			// drawing for this event.
			if (!ManaDisplayOverlayIngameProcedure.executeProcedure(ImmutableMap.of("entity", entity)))
				return;
			// If the capability is absent, a fresh PlayerVariables supplies the default Mana. The
			// (int) cast drops any fraction, so 12.7 prints as 12. With a half-width of 240 the
			// text lands at x 240 - 198 = 42.
			Minecraft.func_71410_x().field_71466_p
					.func_238421_b_(event.getMatrixStack(),
							"" + (int) (entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new BelriRiaModVariables.PlayerVariables())).Mana + "", posX - 198, posY + 95, -3407617);
		}
	}
}
