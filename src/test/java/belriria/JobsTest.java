/*
 * End-to-end checks for the mod running in BlackCloverHost. They cover registration counts and
 * order, the Mana cost and messages of each ability procedure, spawned projectiles, the Mana HUD,
 * the resetallpoints command, the upgrade screen, the Aqua Javelin, the Black Bulls sash armor,
 * entity renderers and the Leo Rugiens attributes. Most tests set Mana on the server player's
 * capability, run a procedure through deps() or drive input through the host, then assert results,
 * including client copies where syncing matters.
 */
package belriria;

import static org.junit.jupiter.api.Assertions.*;

import belriria.entity.LeoRugiensEntity;
import belriria.entity.renderer.LeoRugiensRenderer;
import belriria.item.AquaJavelinItem;
import belriria.item.BlackBullsSashItem;
import belriria.item.DeathScytheItem;
import belriria.item.FallenAngelsWingbeatItem;
import belriria.item.FireGrimoireItem;
import belriria.item.FireballItem;
import belriria.item.LightlessSlashItem;
import belriria.procedures.CruentaturProcedure;
import belriria.procedures.DeathScytheShootProcedure;
import belriria.procedures.DemonDestroyerSwordLivingEntityIsHitWithToolProcedure;
import belriria.procedures.FallenAngelsWingbeatShootProcedure;
import belriria.procedures.LightlessSlashShootProcedure;
import belriria.procedures.PortalTeleportProcedure;

import host.BlackCloverHost;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity.PickupStatus;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class JobsTest extends HostTest {
	@Test
	void loadTheMod() {
		// The loop allows equal neighbours, so the elements only need to be sorted by sortid in
		// non-decreasing order.
		BelriRiaModElements elements = ((BelriRiaMod) BlackCloverHost.loadMod()).elements;
		assertEquals(48, elements.getElements().size());
		for (int i = 1; i < elements.getElements().size(); i++)
			assertTrue(elements.getElements().get(i - 1).sortid <= elements.getElements().get(i).sortid);
		// Only items whose registry name starts with black_clover: are counted. The entity count
		// of 11 covers the whole ENTITIES registry as the host holds it.
		assertEquals(17, ForgeRegistries.ITEMS.getValues().stream().filter(i -> i.getRegistryName().toString().startsWith("black_clover:")).count());
		assertEquals(11, ForgeRegistries.ENTITIES.getValues().size());
		assertNotNull(ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("black_clover:upgrade_system")));
		assertSame(BlackCloverHost.item("fire_grimoire"), FireGrimoireItem.block);
		assertSame(BlackCloverHost.item("black_bulls_sash_chestplate"), BlackBullsSashItem.body);
		assertNotNull(vars(player));
		assertNotNull(vars(host.clientPlayer));
		// Every registered entity type must have a render factory, not only one of them.
		ForgeRegistries.ENTITIES.getValues().forEach(type -> assertNotNull(RenderingRegistry.getFactory(type)));
		// Relies on the ability 1 binding being the first key binding registered.
		assertEquals("key.black_clover.ability_1", ClientRegistry.KEY_BINDINGS.get(0).func_151464_g());
	}

	@Test
	void abilityOneThroughTheKeyAndTheNetwork() {
		// From 500 Mana the fire grimoire ability costs 300. That leaves 200 on the server and,
		// once the sync message arrives, on the client.
		ability("fire_grimoire");
		assertEquals("Exploding Fireball", lastChat());
		assertEquals(200, vars(player).Mana);
		assertEquals(200, vars(host.clientPlayer).Mana);
		assertEquals(1, spawned(FireballItem.ArrowCustomEntity.class).size());
		// DISALLOWED means the projectile cannot be picked up after firing.
		assertEquals(PickupStatus.DISALLOWED, spawned(FireballItem.ArrowCustomEntity.class).get(0).field_70251_a);
	}

	@Test
	void cruentaturDashesAndHitsAlongTheLook() {
		vars(player).Mana = 500;
		// The lion is placed at (0, 0, 6), six blocks along +z from the player.
		Entity lion = LeoRugiensEntity.entity.func_200721_a(host.world);
		lion.func_70107_b(0, 0, 6);
		host.world.func_217376_c(lion);
		CruentaturProcedure.executeProcedure(deps(player));
		// Mana goes from 500 to 0. The lion spawns with func_110143_aJ of 10, so ending at 2 means
		// a loss of 8, while the player stays at 20.
		assertEquals(0, vars(player).Mana);
		assertEquals(2, ((LivingEntity) lion).func_110143_aJ());
		assertEquals(20, player.func_110143_aJ());
		assertEquals(1, player.getPersistentData().func_74769_h("TatarosStacks"));
		// Checked with a tolerance of 1e-9 because the value is a computed double.
		assertEquals(4, player.func_213322_ci().field_72449_c, 1e-9);
		assertEquals("Cruentatur", lastChat());
	}

	@Test
	void deathScythe() {
		vars(player).Mana = 400;
		DeathScytheShootProcedure.executeProcedure(deps(player));
		// 400 minus 300 leaves 100. The message is expected in the host's actionBar list, not in
		// chat.
		assertEquals(100, vars(player).Mana);
		assertEquals(5, spawned(DeathScytheItem.ArrowCustomEntity.class).get(0).func_70242_d());
		assertEquals(PickupStatus.DISALLOWED, spawned(DeathScytheItem.ArrowCustomEntity.class).get(0).field_70251_a);
		assertEquals(Arrays.asList("Death Scythe!"), player.actionBar);
	}

	@Test
	void fallenAngelsWingbeat() {
		vars(player).Mana = 400;
		FallenAngelsWingbeatShootProcedure.executeProcedure(deps(player));
		// Same 300 cost, but this ability reports through chat, so lastChat is checked.
		assertEquals(100, vars(player).Mana);
		assertEquals(7, spawned(FallenAngelsWingbeatItem.ArrowCustomEntity.class).get(0).func_70242_d());
		assertEquals(PickupStatus.DISALLOWED, spawned(FallenAngelsWingbeatItem.ArrowCustomEntity.class).get(0).field_70251_a);
		assertEquals("Fallen Angels Wingbeat!", lastChat());
	}

	@Test
	void lightlessSlash() {
		// 301 is just above the inclusive 300 limit, leaving exactly 1.
		vars(player).Mana = 301;
		LightlessSlashShootProcedure.executeProcedure(deps(player));
		assertEquals(1, vars(player).Mana);
		assertEquals(1, spawned(LightlessSlashItem.ArrowCustomEntity.class).size());
		assertEquals(PickupStatus.DISALLOWED, spawned(LightlessSlashItem.ArrowCustomEntity.class).get(0).field_70251_a);
		assertEquals(Arrays.asList("Dark Cloaked: Lightless Slash!"), player.actionBar);
	}

	@Test
	void portalTeleport() {
		// With the stored point at (10, 64, -5), the player must land there, all 200 Mana must be
		// used, and the stored point must read zero afterwards.
		vars(player).Mana = 200;
		vars(player).PortalX = 10;
		vars(player).PortalY = 64;
		vars(player).PortalZ = -5;
		PortalTeleportProcedure.executeProcedure(deps(player));
		assertEquals(Arrays.asList(10.0, 64.0, -5.0), Arrays.asList(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
		assertEquals(0, vars(player).Mana);
		assertEquals("Teleport!", lastChat());
		assertEquals(Arrays.asList(0.0, 0.0, 0.0), Arrays.asList(vars(player).PortalX, vars(player).PortalY, vars(player).PortalZ));
	}

	@Test
	void demonSlayerSwordHitDrainsMana() {
		// A fresh target with 700 Mana ends at 200 after one func_71059_n hit with
		// demon_slayer_sword. func_110143_aJ must fall below 20.
		ServerPlayerEntity target = new ServerPlayerEntity(host.world);
		vars(target).Mana = 700;
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(BlackCloverHost.item("demon_slayer_sword")));
		player.func_71059_n(target);
		assertEquals(200, vars(target).Mana);
		assertTrue(target.func_110143_aJ() < 20);
	}

	@Test
	void demonDestroyerSwordHitDrainsMana() {
		vars(player).Mana = 300;
		// Called directly with the player as the entity, so the caller's own Mana falls from 300
		// to 100.
		DemonDestroyerSwordLivingEntityIsHitWithToolProcedure.executeProcedure(deps(player));
		assertEquals(100, vars(player).Mana);
	}

	@Test
	void grimoireRandomizerGivesOneGrimoire() {
		// Using a stack of 2 once must leave one randomizer and exactly one of the seven listed
		// grimoires in total.
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(BlackCloverHost.item("grimoire_randomizer"), 2));
		player.func_184614_ca().func_77957_a(host.world, player, Hand.MAIN_HAND);
		assertEquals(1, count("grimoire_randomizer"));
		List<String> grimoires = Arrays.asList("astas_grimoire", "light_grimoire", "dark_grimoire", "slash_grimoire", "spatial_grimoire", "fire_grimoire",
				"wind_grimoire");
		assertEquals(1, grimoires.stream().mapToInt(this::count).sum());
	}

	@Test
	void manaHud() {
		// Sync then deliver, so the client copy is current before drawing. The HUD shows "500" at
		// (15, 215), and nothing once Magic is AntiMagic.
		vars(player).syncPlayerVariables(player);
		host.deliver();
		assertEquals(Arrays.asList("500@15,215"), host.drawHud());
		vars(player).Magic = "AntiMagic";
		vars(player).syncPlayerVariables(player);
		host.deliver();
		assertEquals(Arrays.asList(), host.drawHud());
	}

	@Test
	void resetAllPointsCommand() {
		BelriRiaModVariables.PlayerVariables variables = vars(player);
		// The chained assignment sets all four fields to 3.0. The command must reset both the
		// server and the client copies to 0.
		variables.RegenBoost = variables.HealthBoost = variables.UpgradePoints = variables.ManaBoost = 3;
		host.command("resetallpoints", player);
		for (BelriRiaModVariables.PlayerVariables v : Arrays.asList(variables, vars(host.clientPlayer)))
			assertEquals(Arrays.asList(0.0, 0.0, 0.0, 0.0), Arrays.asList(v.RegenBoost, v.HealthBoost, v.UpgradePoints, v.ManaBoost));
		// warnings is static and shared, so it is cleared before running the command with no
		// source; exactly one warning must appear.
		warnings.clear();
		host.command("resetallpoints", null);
		assertEquals(Arrays.asList("Failed to load dependency entity for procedure ResetAllPointsCommandExecuted!"), warnings);
	}

	@Test
	void upgradeSystemScreen() {
		vars(player).UpgradePoints = 1;
		vars(player).syncPlayerVariables(player);
		host.deliver();
		ContainerScreen<?> screen = host.openScreen("black_clover:upgrade_system");
		List<String> labels = host.drawScreen();
		assertEquals(new ResourceLocation("black_clover:textures/upgrade_system.png"), host.minecraft.func_110434_K().bound);
		// Labels come back as text@x,y, so this checks both wording and position.
		assertTrue(labels.containsAll(Arrays.asList("Upgrade@78,7", "Mana:@6,43", "1.0@142,5", "0@33,43")), labels.toString());
		for (int button = 0; button < 3; button++) {
			// Clicks three buttons 20 pixels apart at x = width/2 - 14 and y = height/2 - 44, -24
			// and -4. With one point available, the result must be ManaBoost 1 and the other
			// fields 0 on both sides.
			screen.func_231044_a_(screen.field_230708_k_ / 2 - 88 + 74, screen.field_230709_l_ / 2 - 83 + 39 + 20 * button, 0);
			host.deliver();
		}
		for (BelriRiaModVariables.PlayerVariables v : Arrays.asList(vars(player), vars(host.clientPlayer)))
			assertEquals(Arrays.asList(0.0, 1.0, 0.0, 0.0), Arrays.asList(v.UpgradePoints, v.ManaBoost, v.HealthBoost, v.RegenBoost));
		// Escape must close the screen and leave field_195559_v.repeatEvents false.
		screen.func_231046_a_(org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE, 0, 0);
		assertNull(host.minecraft.field_71462_r);
		assertFalse(host.minecraft.field_195559_v.repeatEvents);
	}

	@Test
	void aquaJavelinThrownAndHitting() {
		ItemStack javelin = new ItemStack(BlackCloverHost.item("aqua_javelin"));
		player.func_184611_a(Hand.MAIN_HAND, javelin);
		// One throw must spawn exactly one javelin with func_70242_d 5 and knockback 5, and leave
		// func_77952_i of the held stack at 1.
		javelin.func_77957_a(host.world, player, Hand.MAIN_HAND);
		player.func_184597_cx();
		AquaJavelinItem.ArrowCustomEntity thrown = spawned(AquaJavelinItem.ArrowCustomEntity.class).get(0);
		assertEquals(5, thrown.func_70242_d());
		assertEquals(5, thrown.knockback());
		assertEquals(PickupStatus.DISALLOWED, thrown.field_70251_a);
		assertEquals(1, javelin.func_77952_i());
		LivingEntity lion = (LivingEntity) LeoRugiensEntity.entity.func_200721_a(host.world);
		// The lion sits 2 blocks ahead at y 1 with func_85034_r(3). A single tick of the javelin
		// must bring that to 2, leave func_110143_aJ at 0 and remove the javelin.
		lion.func_70107_b(0, 1, 2);
		lion.func_85034_r(3);
		host.world.func_217376_c(lion);
		thrown.func_70071_h_();
		assertEquals(2, lion.func_85035_bI());
		assertEquals(0, lion.func_110143_aJ());
		assertFalse(thrown.func_70089_S());
		AquaJavelinItem.ArrowCustomEntity grounded = AquaJavelinItem.shoot(host.world, player, new java.util.Random(), 1, 5, 5);
		// A javelin with field_70254_i set must be removed on its next tick.
		grounded.field_70254_i = true;
		grounded.func_70071_h_();
		assertFalse(grounded.func_70089_S());
	}

	@Test
	void blackBullsSashWorn() {
		ArmorItem chestplate = (ArmorItem) BlackBullsSashItem.body;
		assertEquals(6, chestplate.func_200881_e());
		assertEquals(400, chestplate.func_77612_l());
		ItemStack stack = new ItemStack(chestplate);
		player.func_184201_a(EquipmentSlotType.CHEST, stack);
		// The armor model is requested for the chest slot with a stock BipedModel, and the parts
		// it returns are checked by their recorded boxes.
		BipedModel<?> model = chestplate.getArmorModel(player, stack, EquipmentSlotType.CHEST, new BipedModel<>(0));
		assertArrayEquals(new float[]{-8.25f, -0.75f, -3.25f, 8.25f, 6.75f, 3.25f}, model.field_78115_e.boxes.get(0));
		assertEquals(1, model.field_178723_h.boxes.size());
		assertEquals(3.25f, model.field_178724_i.boxes.get(0)[3]);
		assertEquals("black_clover:textures/blackbullssash.png", chestplate.getArmorTexture(stack, player, EquipmentSlotType.CHEST, null));
	}

	@Test
	void entityRenderersDrawModelsAndTextures() throws Exception {
		List<ResourceLocation> textures = new ArrayList<>();
		// A one-element array lets the vertex lambda increment the count. Each renderer must bind
		// the expected texture last and emit at least 8 vertices.
		int[] vertices = {0};
		IRenderTypeBuffer buffer = type -> {
			textures.add(type.texture);
			return (x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz) -> vertices[0]++;
		};
		// Each pair holds a registry path under black_clover and the texture file name expected
		// for it.
		String[][] expected = {{"entitybulletaqua_javelin", "aquajavelin"}, {"entitybulletdeath_scythe", "deathscythe"},
				{"entitybulletfallen_angels_wingbeat", "fallenangelswingbeat"}, {"entitybulletlightless_slash", "lightlessslash"},
				{"entitybulletrock_assualt", "rockassualt"}, {"entitybulletsea_dragons_roar", "seadragon"},
				{"entitybulletlight_swords_of_judgement", "lightswordsofjudgement"}, {"entitybulletwind_blades_shower", "windbladesshower"},
				{"leo_rugiens", "leorugiens"}};
		for (String[] pair : expected) {
			vertices[0] = 0;
			host.render(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("black_clover", pair[0])).func_200721_a(host.clientWorld), buffer);
			assertEquals(new ResourceLocation("black_clover:textures/" + pair[1] + ".png"), textures.get(textures.size() - 1));
			assertTrue(vertices[0] >= 8, pair[0]);
		}
		// These two entities are expected to be drawn as item stacks, recorded in order by the
		// host's item renderer.
		host.render(FireballItem.arrow.func_200721_a(host.clientWorld), buffer);
		host.render(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("black_clover:entitybulletblood_ball_ranged")).func_200721_a(host.clientWorld), buffer);
		List<ItemStack> sprites = host.minecraft.func_175599_af().drawn;
		assertEquals(Arrays.asList(Items.field_151059_bz, Items.field_151137_ax), Arrays.asList(sprites.get(0).func_77973_b(), sprites.get(1).func_77973_b()));
		LivingEntity lion = (LivingEntity) LeoRugiensEntity.entity.func_200721_a(host.clientWorld);
		// With field_70721_aZ at 1, the legs must reach field_78795_f values of -1, -1, 1 and 1,
		// so LeftLeg and RightBackLeg swing opposite RightLeg and LeftBackLeg. Reflection is used
		// because the leg fields are private.
		lion.field_70721_aZ = 1;
		host.render(lion, buffer);
		LeoRugiensRenderer.ModelLeoRugiens model = (LeoRugiensRenderer.ModelLeoRugiens) ((net.minecraft.client.renderer.entity.LivingRenderer<?, ?>) host.renderManager
				.func_78713_a(lion)).func_217764_d();
		float[] swing = new float[4];
		String[] legs = {"LeftLeg", "RightBackLeg", "RightLeg", "LeftBackLeg"};
		for (int i = 0; i < 4; i++) {
			Field leg = LeoRugiensRenderer.ModelLeoRugiens.class.getDeclaredField(legs[i]);
			leg.setAccessible(true);
			swing[i] = ((ModelRenderer) leg.get(model)).field_78795_f;
		}
		assertArrayEquals(new float[]{-1, -1, 1, 1}, swing);
	}

	@Test
	void leoRugiensSpawnsWithItsAttributes() {
		// The type is looked up by registry name. A freshly created lion must have func_110143_aJ
		// 10, attribute values 0.3 and 3, and func_213311_cf 1.4.
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("black_clover:leo_rugiens"));
		MobEntity lion = (MobEntity) type.func_200721_a(host.world);
		assertEquals(10, lion.func_110143_aJ());
		assertEquals(0.3, lion.func_233637_b_(Attributes.field_233821_d_));
		assertEquals(3, lion.func_233637_b_(Attributes.field_233823_f_));
		assertEquals(1.4f, lion.func_213311_cf());
	}
}
