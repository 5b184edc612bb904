/*
 * Keeps one block entity per disguise entity id. It is built on first request from the entity's
 * position, block state and saved block-entity tag, then reused until clear removes it; the
 * network code calls clear when an effect stops.
 */
package com.sf.friendwinememe.client;

import com.sf.friendwinememe.entity.BlockDisguiseEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DisguiseShadowCache {
	private static final Map<Integer, BlockEntity> CACHE = new ConcurrentHashMap<>();

	public static BlockEntity get(BlockDisguiseEntity entity) {
		if (entity.getOriginalBlockEntityNbt().m_128456_()) return null;
		// If the factory returns null, computeIfAbsent stores nothing, so the next call tries
		// again.
		return CACHE.computeIfAbsent(entity.m_19879_(), id -> BlockEntity.m_155241_(entity.m_20183_(), entity.getBlockState(), entity.getOriginalBlockEntityNbt()));
	}

	public static void clear(int entityId) {
		CACHE.remove(entityId);
	}
}
