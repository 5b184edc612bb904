// Stand-in.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

/**
 * Concrete here, unlike Minecraft's abstract Entity, and most overridable hooks have empty bodies.
 */
public class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private final EntityType<?> type;
	private final Level level;
	private final CompoundTag persistentData = new CompoundTag();
	public double x, y, z;
	public boolean f_19794_;
	protected final net.minecraft.network.syncher.SynchedEntityData f_19804_ = new net.minecraft.network.syncher.SynchedEntityData();

	public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
	protected void m_8097_() {}
	protected void m_7378_(CompoundTag tag) {}
	protected void m_7380_(CompoundTag tag) {}
	public CompoundTag m_20240_(CompoundTag tag) { m_7380_(tag); return tag; }
	public void m_20258_(CompoundTag tag) { m_7378_(tag); }
	public void m_8119_() {}
	public void m_6478_(MoverType type, net.minecraft.world.phys.Vec3 v) {}
	public boolean m_6087_() { return false; }
	public boolean m_6094_() { return false; }
	public boolean m_5829_() { return false; }
	public boolean m_5825_() { return false; }
	public void m_20242_(boolean b) {}
	public void m_20331_(boolean b) {}
	public void m_20225_(boolean b) {}
	public int m_19879_() { return id; }
	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	public CompoundTag getPersistentData() { return persistentData; }
	public void m_7678_(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; }
	public net.minecraft.core.BlockPos m_20183_() { return net.minecraft.core.BlockPos.m_274561_(x, y, z); }
	public void m_146870_() { level.entities.remove(id); }
}
