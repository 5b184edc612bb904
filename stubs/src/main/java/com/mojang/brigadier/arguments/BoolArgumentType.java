// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;
import java.util.function.Function;

public interface BoolArgumentType {
	static boolean getBool(CommandContext<?> c, String name) { return (Boolean) c.args().get(name); }

	/**
	 * Brigadier returns an ArgumentType, not a Function.
	 */
	static Function<String, Boolean> bool() {
		return s -> {
			if (!s.matches("true|false")) throw new IllegalArgumentException("Invalid boolean '" + s + "'");
			return s.equals("true");
		};
	}
}
