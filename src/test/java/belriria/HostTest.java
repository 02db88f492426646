/*
 * Base class for tests that run the mod inside BlackCloverHost. The static block loads the mod
 * once per class loading. It also attaches a log4j appender that copies every message from the
 * logger for BelriRiaMod.class into the static warnings list, which is not cleared here. Each test
 * instance gets a fresh host around a saved player, and deliver() flushes pending messages after
 * every test. The helpers read and set capability variables, fire ability 1 through the real key
 * and network path, build the procedures' dependency map, and query spawned entities, chat and
 * inventory counts.
 */
package belriria;

import host.BlackCloverHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.AfterEach;
import org.lwjgl.glfw.GLFW;

abstract class HostTest {
	static final List<String> warnings = new ArrayList<>();

	static {
		// The mod must be loaded before the logger lookup below and before any test builds a host.
		BlackCloverHost.loadMod();
		// A null filter and layout mean every event is kept, and only the formatted message text
		// is stored.
		AbstractAppender appender = new AbstractAppender("warnings", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				warnings.add(event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		((Logger) LogManager.getLogger(BelriRiaMod.class)).addAppender(appender);
	}

	/**
	 * Tests expect 500 Mana at the start; for example, a 300-cost ability leaves 200, and the HUD
	 * draws 500.
	 */
	BlackCloverHost host = new BlackCloverHost(BlackCloverHost.savedPlayer("Fire", 500));
	ServerPlayerEntity player = host.player;

	@AfterEach
	void deliverLeftovers() {
		host.deliver();
	}

	static BelriRiaModVariables.PlayerVariables vars(Entity entity) {
		// Returns null rather than a default when the capability is absent, so assertNotNull on it
		// proves the capability is attached.
		return entity.getCapability(BelriRiaModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	void set(String magic, double mana) {
		vars(player).Magic = magic;
		vars(player).Mana = mana;
	}

	void ability(String grimoire) {
		// The grimoire goes in the off hand and pressKey goes through Ability1KeyBinding, so the
		// whole key, message and procedure chain is exercised.
		player.func_184611_a(Hand.OFF_HAND, new ItemStack(BlackCloverHost.item(grimoire)));
		host.pressKey(GLFW.GLFW_KEY_R);
	}

	static Map<String, Object> deps(Entity entity) {
		// Same keys as Ability1KeyBinding.pressAction, so a procedure can be called directly with
		// what the key path would pass.
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("entity", entity);
		dependencies.put("x", entity.func_226277_ct_());
		dependencies.put("y", entity.func_226278_cu_());
		dependencies.put("z", entity.func_226281_cx_());
		dependencies.put("world", entity.field_70170_p);
		return dependencies;
	}

	<T> List<T> spawned(Class<T> type) {
		// Filters the host world's entities by runtime class and casts them, so subclasses of the
		// type are included.
		return host.world.getEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
	}

	String lastChat() {
		// Null when nothing has been sent; otherwise the most recent entry.
		return player.chat.isEmpty() ? null : player.chat.get(player.chat.size() - 1);
	}

	int count(String item) {
		int count = 0;
		// Walks every inventory slot and sums the stack sizes of matching items, so split stacks
		// count together; 2 minus 1 used gives 1.
		for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
			if (player.field_71071_by.func_70301_a(i).func_77973_b() == BlackCloverHost.item(item))
				count += player.field_71071_by.func_70301_a(i).func_190916_E();
		return count;
	}
}
