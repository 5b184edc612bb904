// Stand-in.
package net.minecraft.network.syncher;

import java.util.*;

public class SynchedEntityData {
	private static int nextId;
	private final Map<Integer, Object> values = new HashMap<>();

	/**
	 * Ids come from one global counter, unlike Minecraft's per-class numbering.
	 */
	public static <T> EntityDataAccessor<T> m_135353_(Class<?> owner, Class<T> serializer) { return new EntityDataAccessor<>(nextId++); }
	public <T> void m_135372_(EntityDataAccessor<T> k, T v) { values.put(k.id(), v); }
	public <T> void m_135381_(EntityDataAccessor<T> k, T v) { values.put(k.id(), v); }
	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> k) { return (T) values.get(k.id()); }
}
