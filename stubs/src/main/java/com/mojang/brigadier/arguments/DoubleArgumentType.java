// Stand-in.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandDispatcher.CommandContext;
import java.util.function.Function;

public interface DoubleArgumentType {
	static Function<String, Double> doubleArg(double min, double max) { return s -> inRange("Double", Double.valueOf(s), min, max); }
	static double getDouble(CommandContext<?> c, String name) { return (Double) c.args().get(name); }

	static <T extends Comparable<T>> T inRange(String kind, T v, T min, T max) {
		// Brigadier throws CommandSyntaxException here, not IllegalArgumentException.
		if (v.compareTo(min) < 0 || v.compareTo(max) > 0) throw new IllegalArgumentException(kind + " must not be " + (v.compareTo(min) < 0 ? "less than " + min : "more than " + max) + ", found " + v);
		return v;
	}
}
