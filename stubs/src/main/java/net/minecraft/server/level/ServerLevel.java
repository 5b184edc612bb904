// Stand-in.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {
	public ServerLevel() { super(false); }
	public ServerLevel m_142646_() { return this; }
	public Iterable<net.minecraft.world.entity.Entity> m_142273_() { return java.util.List.copyOf(entities.values()); }
}
