// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;
import java.util.function.Function;

public interface IntegerArgumentType {
	/**
	 * Returns a Function, unlike Brigadier's IntegerArgumentType.
	 */
	static Function<String, Integer> integer(int min, int max) { return s -> DoubleArgumentType.inRange("Integer", Integer.valueOf(s), min, max); }
	static int getInteger(CommandContext<?> c, String name) { return (Integer) c.args().get(name); }
}
