// Stand-in.
package net.minecraft.core.registries;

import net.minecraftforge.registries.ForgeRegistries;

public interface Registries {
	/**
	 * Minecraft's is a ResourceKey.
	 */
	ForgeRegistries.Registry<net.minecraft.world.level.block.Block> f_256747_ = ForgeRegistries.BLOCKS;
}
