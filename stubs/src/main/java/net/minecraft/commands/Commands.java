// Stand-in.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.ArgumentBuilder;

public interface Commands {
	/**
	 * Minecraft's returns a LiteralArgumentBuilder.
	 */
	static ArgumentBuilder<CommandSourceStack> m_82127_(String name) { return new ArgumentBuilder<>(name, null); }
	static ArgumentBuilder<CommandSourceStack> m_82129_(String name, java.util.function.Function<String, ?> type) { return new ArgumentBuilder<>(name, type); }
}
