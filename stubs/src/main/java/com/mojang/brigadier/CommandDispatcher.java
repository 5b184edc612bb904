// Stand-in: syntax errors are IllegalArgumentExceptions with the game's message.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

	public void register(ArgumentBuilder<S> command) { root.then(command); }

	public int execute(String input, S source) {
		ArgumentBuilder<S> node = root;
		Map<String, Object> args = new HashMap<>();
		for (String word : input.split(" ")) {
			// Takes the first passing child in registration order; Brigadier prefers a literal
			// matching the word over argument nodes.
			node = node.children.stream().filter(c -> c.requirement.test(source) && (c.parser != null || c.name.equals(word))).findFirst().orElseThrow(CommandDispatcher::unknown);
			if (node.parser != null) args.put(node.name, node.parser.apply(word));
		}
		return Optional.ofNullable(node.command).orElseThrow(CommandDispatcher::unknown).applyAsInt(new CommandContext<>(source, args));
	}

	private static IllegalArgumentException unknown() { return new IllegalArgumentException("Unknown or incomplete command"); }

	public record CommandContext<S>(S getSource, Map<String, Object> args) {}

	public static class ArgumentBuilder<S> {
		final String name;
		final Function<String, ?> parser;
		final List<ArgumentBuilder<S>> children = new ArrayList<>();
		Predicate<S> requirement = s -> true;
		ToIntFunction<CommandContext<S>> command;

		public ArgumentBuilder(String name, Function<String, ?> parser) { this.name = name; this.parser = parser; }
		public ArgumentBuilder<S> requires(Predicate<S> p) { requirement = p; return this; }
		public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
		public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> c) { command = c; return this; }
	}
}
