// Stand-in for Brigadier's CommandDispatcher: literal commands, run by their first word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.getLiteral(), command.getCommand());
	}

	public int execute(String input, S source) {
		// Words after the first are ignored here; Brigadier parses the whole input.
		String name = input.trim().split("\\s+")[0];
		Command<S> command = commands.get(name);
		if (command == null)
			throw new IllegalArgumentException("Unknown command: " + name);
		return command.run(new CommandContext<>(source, input));
	}
}
