// Stand-in: a serializer is only the value's type.
package net.minecraft.network.syncher;

import net.minecraft.world.level.block.state.BlockState;

public interface EntityDataSerializers {
	Class<BlockState> f_135034_ = BlockState.class;
	Class<String> f_135030_ = String.class;
	Class<net.minecraft.nbt.CompoundTag> f_135042_ = net.minecraft.nbt.CompoundTag.class;
}
