// Stand-in.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

/**
 * Holds one level, unlike Minecraft's server with several.
 */
public class MinecraftServer {
	public ServerLevel level;
	public boolean dedicated;

	public Iterable<ServerLevel> m_129785_() { return java.util.List.of(level); }
	public boolean m_6982_() { return dedicated; }
}
