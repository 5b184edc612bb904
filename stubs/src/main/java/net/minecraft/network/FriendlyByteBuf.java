// Stand-in: keeps the written values, to be read back in order.
package net.minecraft.network;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
	/**
	 * Values keep their types, so a mismatched read throws ClassCastException instead of
	 * reinterpreting bytes.
	 */
	private final java.util.ArrayDeque<Object> values = new java.util.ArrayDeque<>();

	public void writeInt(int v) { values.add(v); }
	public int readInt() { return (Integer) values.poll(); }
	public void writeLong(long v) { values.add(v); }
	public long readLong() { return (Long) values.poll(); }
	public void writeDouble(double v) { values.add(v); }
	public double readDouble() { return (Double) values.poll(); }
	public void writeBoolean(boolean v) { values.add(v); }
	public boolean readBoolean() { return (Boolean) values.poll(); }
	public void m_130064_(BlockPos pos) { values.add(pos); }
	public BlockPos m_130135_() { return (BlockPos) values.poll(); }
	public void m_130085_(ResourceLocation id) { values.add(id); }
	public ResourceLocation m_130281_() { return (ResourceLocation) values.poll(); }
}
