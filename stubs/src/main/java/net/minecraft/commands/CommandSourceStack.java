// Stand-in.
package net.minecraft.commands;

public record CommandSourceStack(net.minecraft.server.MinecraftServer m_81377_, net.minecraft.server.level.ServerPlayer m_81375_, int permission) {
	public boolean m_6761_(int level) { return permission >= level; }
	/**
	 * The broadcast flag is ignored.
	 */
	public void m_288197_(java.util.function.Supplier<net.minecraft.network.chat.Component> c, boolean broadcast) { m_81375_.m_5661_(c.get(), false); }
}
