/*
 * Element with sortid 34 that adds a /resetallpoints command to the dispatcher in each
 * RegisterCommandsEvent on the Forge bus. When the command runs, it passes the source's entity to
 * ResetAllPointsCommandExecutedProcedure in a dependency map.
 */
package belriria.command;

import belriria.BelriRiaModElements;
import belriria.procedures.ResetAllPointsCommandExecutedProcedure;

import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@BelriRiaModElements.ModElement.Tag
public class ResetAllPointsCommand extends BelriRiaModElements.ModElement {
	public ResetAllPointsCommand(BelriRiaModElements instance) {
		super(instance, 34);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.func_197057_a("resetallpoints").executes(this::execute));
	}

	private int execute(CommandContext<CommandSource> ctx) {
		Entity entity = ctx.getSource().func_197022_f();
		Map<String, Object> $_dependencies = new HashMap<>();
		// When the source gives no entity, the procedure gets an empty map.
		if (entity != null)
			$_dependencies.put("entity", entity);
		ResetAllPointsCommandExecutedProcedure.executeProcedure($_dependencies);
		// Returns 0 whatever the procedure does.
		return 0;
	}
}
