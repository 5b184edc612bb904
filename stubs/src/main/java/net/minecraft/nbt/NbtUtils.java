// Stand-in.
package net.minecraft.nbt;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;

public interface NbtUtils {
	static BlockState m_247651_(net.minecraftforge.registries.ForgeRegistries.Registry<Block> blocks, CompoundTag tag) {
		Block b = blocks.getValue(net.minecraft.resources.ResourceLocation.m_135820_(tag.m_128461_("Name")));
		return (b == null ? Blocks.f_50016_ : b).m_49966_();
	}

	/**
	 * Only Name is written; the game also writes Properties.
	 */
	static CompoundTag m_129202_(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.m_128359_("Name", state.m_60734_().toString());
		return tag;
	}
}
