// Stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private final Map<String, Object> tags = new TreeMap<>();

	public boolean m_128441_(String k) { return tags.containsKey(k); }
	public long m_128454_(String k) { return tags.get(k) instanceof Number n ? n.longValue() : 0; }
	public int m_128451_(String k) { return tags.get(k) instanceof Number n ? n.intValue() : 0; }
	public String m_128461_(String k) { return tags.get(k) instanceof String s ? s : ""; }
	public CompoundTag m_128469_(String k) { return tags.get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
	public void m_128356_(String k, long v) { tags.put(k, v); }
	public void m_128405_(String k, int v) { tags.put(k, v); }
	public void m_128359_(String k, String v) { tags.put(k, v); }
	public void m_128365_(String k, CompoundTag v) { tags.put(k, v); }
	public boolean m_128456_() { return tags.isEmpty(); }
	public Set<String> m_128431_() { return tags.keySet(); }
	public String toString() { return tags.toString(); }

	/**
	 * Nested tags stay shared with the original here, unlike the game's deep copy.
	 */
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}
}
