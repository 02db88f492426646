/*
 * Shows the upgrade screen for a player: a centred 176 by 166 textured panel with Mana, Health and
 * Regen rows, the player's upgrade points and three Upgrade buttons. The player, world and x, y, z
 * are copied from the container when the screen is made. Each button press sends a
 * ButtonPressedMessage to the server and also runs UpgradeSystemGui.handleButtonAction on the
 * client. Key repeat is turned on when the screen is initialised and off when it closes.
 */
package belriria.gui;

import belriria.BelriRiaMod;
import belriria.BelriRiaModVariables;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
public class UpgradeSystemGuiWindow extends ContainerScreen<UpgradeSystemGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;

	public UpgradeSystemGuiWindow(UpgradeSystemGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("black_clover:textures/upgrade_system.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background is drawn first, then the container contents, then tooltips on top, so
		// nothing covers a tooltip.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centres the panel; with a 480-wide window, k = (480 - 176) / 2 = 152.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		this.func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Escape closes the screen through the player and returns true so the key is consumed; any
		// other key goes to the parent handler.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// If the player has no variables capability, a fresh PlayerVariables gives the value; the
		// int cast cuts fractions, so 2.7 shows as 2.
		this.field_230712_o_.func_238421_b_(ms,
				"" + (int) entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables()).ManaBoost + "",
				33, 43, -3407668);
		this.field_230712_o_.func_238421_b_(ms, "Mana:", 6, 43, -3407668);
		// Upgrade points are not cast, so they print in the variable's own form at the top right.
		this.field_230712_o_.func_238421_b_(ms, "" + entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables()).UpgradePoints + "", 142, 5,
				-65536);
		this.field_230712_o_.func_238421_b_(ms, "Upgrade", 78, 7, -13369600);
		// Label positions are relative to the panel's top-left; the rows at y 43, 61 and 79 line
		// up with the buttons placed in the init method.
		this.field_230712_o_.func_238421_b_(ms, "Health:", 6, 61, -13369600);
		this.field_230712_o_.func_238421_b_(ms, "Regen:", 6, 79, -52276);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (int) entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables()).RegenBoost + "", 42, 79,
				-52276);
		this.field_230712_o_.func_238421_b_(ms,
				"" + (int) entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new BelriRiaModVariables.PlayerVariables()).HealthBoost + "", 42, 61,
				-13369600);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Turns off the key repeat that the init method turned on.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Init runs again on each resize, so the three buttons are placed again from the panel's
		// new left and top edges.
		minecraft.field_195559_v.func_197967_a(true);
		// The three buttons are 20 high and set 20 apart (y 38, 58, 78), so they stack with no
		// gap; the ids 0, 1 and 2 tell the server which row was pressed.
		this.func_230480_a_(new Button(this.field_147003_i + 73, this.field_147009_r + 38, 60, 20, new StringTextComponent("Upgrade"), e -> {
			BelriRiaMod.PACKET_HANDLER.sendToServer(new UpgradeSystemGui.ButtonPressedMessage(0, x, y, z));
			// The same action also runs right away on the client, so the change appears before any
			// reply comes back from the server.
			UpgradeSystemGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 73, this.field_147009_r + 58, 60, 20, new StringTextComponent("Upgrade"), e -> {
			BelriRiaMod.PACKET_HANDLER.sendToServer(new UpgradeSystemGui.ButtonPressedMessage(1, x, y, z));
			UpgradeSystemGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 73, this.field_147009_r + 78, 60, 20, new StringTextComponent("Upgrade"), e -> {
			BelriRiaMod.PACKET_HANDLER.sendToServer(new UpgradeSystemGui.ButtonPressedMessage(2, x, y, z));
			UpgradeSystemGui.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
