/*
 * Drives the mod's procedures through a test host and checks each magic's rules by what they leave
 * behind: the player's variables, chat lines, item counts, spawned entities and logged warnings.
 * The tests share one host player and expect it to start with Fire magic and 500 mana, as the
 * other-magic test shows. set is called before a grimoire is used so that the player's magic
 * matches the grimoire and the mana is known. Results are compared through Arrays.asList as boxed
 * values, so an expected 0.0 must meet a double field such as Mana, not an int.
 */
package belriria;

import static org.junit.jupiter.api.Assertions.*;

import belriria.entity.LeoRugiensEntity;
import belriria.item.LightSwordsOfJudgementItem;
import belriria.item.RockAssualtItem;
import belriria.item.SeaDragonsRoarItem;
import belriria.procedures.*;

import host.BlackCloverHost;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class RulesTest extends HostTest {
	/**
	 * Each grimoire is used twice: the first press gives its item and the second takes it back,
	 * and mana 0 shows that neither step costs mana.
	 */
	@Test
	void abilityOneGivesAndTakesBackItsItems() {
		set("AntiMagic", 0);
		ability("astas_grimoire");
		assertEquals(1, count("demon_slayer_sword"));
		ability("astas_grimoire");
		assertEquals(0, count("demon_slayer_sword"));
		set("Reaping", 0);
		ability("reaping_grimoire");
		assertEquals(1, count("scythe"));
		assertEquals("Asseribus", lastChat());
		ability("reaping_grimoire");
		assertEquals(0, count("scythe"));
	}

	/**
	 * The on state is read through host.clientPlayer and the off state through player, so each
	 * toggle must reach the client player's variables too.
	 */
	@Test
	void abilityOneTogglesDarkCloakedBladeAndFlight() {
		set("Dark", 0);
		ability("dark_grimoire");
		assertTrue(vars(host.clientPlayer).DarkCloakedBlade);
		assertEquals("Dark Cloaked Blade", lastChat());
		ability("dark_grimoire");
		assertFalse(vars(player).DarkCloakedBlade);
		set("Wind", 0);
		ability("wind_grimoire");
		assertTrue(vars(host.clientPlayer).WindFly);
		assertEquals("Flight!", lastChat());
		ability("wind_grimoire");
		assertFalse(vars(player).WindFly);
	}

	@Test
	void abilityOneCastsEachMagicsSpell() {
		set("Light", 300);
		ability("light_grimoire");
		assertEquals(Arrays.asList(0.0, 1), Arrays.asList(vars(player).Mana, spawned(LightSwordsOfJudgementItem.ArrowCustomEntity.class).size()));
		set("Earth", 300);
		ability("earth_grimoire");
		assertEquals(Arrays.asList(0.0, 1), Arrays.asList(vars(player).Mana, spawned(RockAssualtItem.ArrowCustomEntity.class).size()));
		set("Water", 400);
		ability("water_grimoire");
		assertEquals(Arrays.asList(0.0, 1), Arrays.asList(vars(player).Mana, spawned(SeaDragonsRoarItem.ArrowCustomEntity.class).size()));
		spawned(AbstractArrowEntity.class).forEach(shot -> assertEquals(AbstractArrowEntity.PickupStatus.DISALLOWED, shot.field_70251_a));
		set("Mercury", 300);
		LivingEntity lion = (LivingEntity) LeoRugiensEntity.entity.func_200721_a(host.world);
		lion.func_70107_b(3, 0, 3);
		host.world.func_217376_c(lion);
		ability("mercury_grimoire");
		// Silver Rain must leave the lion at 4 health while the caster stays at 20.
		assertEquals(Arrays.asList(0.0, 4f, 20f), Arrays.asList(vars(player).Mana, lion.func_110143_aJ(), player.func_110143_aJ()));
		assertEquals("Silver Rain", lastChat());
		set("Spatial", 0);
		player.func_70107_b(3, 70, 4);
		ability("spatial_grimoire");
		assertEquals(Arrays.asList(3.0, 70.0, 4.0), Arrays.asList(vars(player).PortalX, vars(player).PortalY, vars(player).PortalZ));
		assertEquals("Portal Set!", lastChat());
	}

	@Test
	void abilityOneWithAGrimoireOfAnotherMagic() {
		// Without set the player keeps Fire magic, so the water grimoire only sends the magic-type
		// line and leaves all 500 mana.
		ability("water_grimoire");
		assertEquals(Arrays.asList("Your Magic type is Fire"), player.chat);
		assertEquals(500, vars(player).Mana);
	}

	@Test
	void slashArmBladesNeedAnEmptyHandAndMoreThan200Mana() {
		set("Slash", 250);
		// 250 mana leaves 50, so the blades take 200.
		ability("slash_grimoire");
		assertEquals(BlackCloverHost.item("slash_arm_blades"), player.func_184614_ca().func_77973_b());
		assertEquals(50, vars(player).Mana);
		assertEquals("Slashing Arm Blades!", lastChat());
		ability("slash_grimoire");
		assertEquals(0, count("slash_arm_blades"));
		// Mana is only 50 here, so getting the empty-hand line rather than 'Not Enough Mana!'
		// shows the hand is checked first.
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(BlackCloverHost.item("scythe")));
		ability("slash_grimoire");
		assertEquals("Need to have an empty hand!", lastChat());
		player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		// Exactly 200 is refused and kept whole, so the blades need more than 200, unlike the
		// table's procedures, which run at their exact cost.
		vars(player).Mana = 200;
		ability("slash_grimoire");
		assertEquals(Arrays.asList("Not Enough Mana!", 0, 200.0), Arrays.asList(lastChat(), count("slash_arm_blades"), vars(player).Mana));
	}

	@Test
	void eachManaThresholdExactlyAtItsValue() {
		// A PortalX of 1 gets PortalTeleport past its set-portal check so that its row can spend
		// mana.
		vars(player).PortalX = 1;
		// Each row holds a procedure, the mana set before it and whether that much must be spent
		// in full; for example, SeaDragonsRoarShoot with 400 must leave 0.
		Object[][] table = {{(Consumer<Map<String, Object>>) CruentaturProcedure::executeProcedure, 500, true},
				{(Consumer<Map<String, Object>>) DeathScytheShootProcedure::executeProcedure, 300, true},
				{(Consumer<Map<String, Object>>) FallenAngelsWingbeatShootProcedure::executeProcedure, 300, true},
				{(Consumer<Map<String, Object>>) LightlessSlashShootProcedure::executeProcedure, 300, true},
				{(Consumer<Map<String, Object>>) ExplodingFireballProcedure::executeProcedure, 300, true},
				{(Consumer<Map<String, Object>>) RockAssualtShootProcedure::executeProcedure, 300, true},
				{(Consumer<Map<String, Object>>) SeaDragonsRoarShootProcedure::executeProcedure, 400, true},
				{(Consumer<Map<String, Object>>) LightSwordSummonProcedure::executeProcedure, 300, true},
				{(Consumer<Map<String, Object>>) SilverRainProcedure::executeProcedure, 300, true},
				{(Consumer<Map<String, Object>>) PortalTeleportProcedure::executeProcedure, 200, true}};
		for (Object[] row : table) {
			vars(player).Mana = (int) row[1];
			((Consumer<Map<String, Object>>) row[0]).accept(deps(player));
			// A row marked false would expect its mana untouched; the message names the failing
			// row by its mana and last chat line.
			assertEquals((boolean) row[2] ? 0 : (int) row[1], vars(player).Mana, row[1] + " " + lastChat());
		}
	}

	@Test
	void portalUnsetOrShortOfMana() {
		PortalTeleportProcedure.executeProcedure(deps(player));
		assertEquals("Set Portal First", lastChat());
		vars(player).PortalY = 64;
		// 199 is one below the 200 that PortalTeleport spends in the table, so it is refused, the
		// mana stays 199 and the value read by func_226278_cu_ stays 0.0.
		vars(player).Mana = 199;
		PortalTeleportProcedure.executeProcedure(deps(player));
		assertEquals(Arrays.asList("Not Enough Mana!", 199.0, 0.0), Arrays.asList(lastChat(), vars(player).Mana, player.func_226278_cu_()));
	}

	@Test
	void swordsDrainAllTheManaBelowTheirAmount() {
		// The target's 499 mana must fall to 0 after the sword-holding player calls func_71059_n
		// on it.
		ServerPlayerEntity target = new ServerPlayerEntity(host.world);
		vars(target).Mana = 499;
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(BlackCloverHost.item("demon_slayer_sword")));
		player.func_71059_n(target);
		assertEquals(0, vars(target).Mana);
		vars(player).Mana = 199;
		DemonDestroyerSwordLivingEntityIsHitWithToolProcedure.executeProcedure(deps(player));
		assertEquals(0, vars(player).Mana);
	}

	@Test
	void aMissingDependencyIsReportedAndNothingHappens() {
		// Cleared first, so only the warnings from the three calls below are compared.
		warnings.clear();
		DeathScytheShootProcedure.executeProcedure(new HashMap<>());
		Map<String, Object> noWorld = deps(player);
		noWorld.remove("world");
		Ability1OnKeyPressedProcedure.executeProcedure(noWorld);
		// A key that is present with a null value is not reported: only two warnings are expected,
		// and Cruentatur must still change nothing.
		Map<String, Object> nullEntity = new HashMap<>();
		nullEntity.put("entity", null);
		CruentaturProcedure.executeProcedure(nullEntity);
		assertEquals(Arrays.asList("Failed to load dependency entity for procedure DeathScytheShoot!",
				"Failed to load dependency world for procedure Ability1OnKeyPressed!"), warnings);
		assertEquals(Arrays.asList(500.0, 1), Arrays.asList(vars(player).Mana, host.world.getEntities().size()));
	}

	@Test
	void theKeyDoesNothingWhileAScreenIsOpen() {
		player.func_184611_a(Hand.OFF_HAND, new ItemStack(BlackCloverHost.item("fire_grimoire")));
		host.openScreen("black_clover:upgrade_system");
		host.pressKey(GLFW.GLFW_KEY_R);
		host.pressKey(GLFW.GLFW_KEY_E);
		// func_147108_a with null clears the open screen, so the last E press comes with no screen
		// open.
		host.minecraft.func_147108_a(null);
		host.pressKey(GLFW.GLFW_KEY_E);
		assertEquals(Arrays.asList(500.0, 0), Arrays.asList(vars(player).Mana, player.chat.size()));
	}

	@Test
	void playerVariablesAreSavedAndLoadedWithThePlayer() {
		vars(player).UpgradePoints = 4;
		vars(player).WindFly = true;
		// The player is written to NBT and a new host is built from that NBT, so the values read
		// back have gone through saving and loading.
		CompoundNBT saved = player.func_189511_e(new CompoundNBT());
		BelriRiaModVariables.PlayerVariables loaded = vars(new BlackCloverHost(saved).player);
		// Fire is never set here, so the default magic must also survive; UpgradePoints reads back
		// as 4.0 because the field is a double.
		assertEquals(Arrays.asList("Fire", 4.0, true), Arrays.asList(loaded.Magic, loaded.UpgradePoints, loaded.WindFly));
	}
}
