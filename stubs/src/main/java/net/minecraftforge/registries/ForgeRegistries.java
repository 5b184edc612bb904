// Stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public interface ForgeRegistries {
	Registry<net.minecraft.world.level.block.Block> BLOCKS = new Registry<>();
	/**
	 * Holds plain ids here, unlike Forge's BlockEntityType objects.
	 */
	Registry<ResourceLocation> BLOCK_ENTITY_TYPES = new Registry<>();
	Registry<net.minecraft.world.item.Item> ITEMS = new Registry<>();
	Registry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = new Registry<>();
	Registry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = new Registry<>();

	class Registry<V> {
		private final Map<ResourceLocation, V> values = new HashMap<>();
		private final Map<V, ResourceLocation> keys = new HashMap<>();

		public <T extends V> T register(ResourceLocation id, T v) { values.put(id, v); keys.put(v, id); return v; }
		public ResourceLocation getKey(V v) { return keys.get(v); }
		public V getValue(ResourceLocation id) { return values.get(id); }
	}
}
