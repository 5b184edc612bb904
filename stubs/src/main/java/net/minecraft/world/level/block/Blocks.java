// Stand-in.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.RenderShape.*;

public interface Blocks {
	/**
	 * Only these six blocks exist here.
	 */
	Block f_50016_ = add("air", INVISIBLE), f_50069_ = add("stone", MODEL), f_50087_ = add("chest", MODEL), f_50375_ = add("barrier", INVISIBLE),
			f_50454_ = add("structure_void", INVISIBLE), f_152480_ = add("light", INVISIBLE);

	private static Block add(String id, RenderShape shape) { return net.minecraftforge.registries.ForgeRegistries.BLOCKS.register(new net.minecraft.resources.ResourceLocation(id), new Block(shape)); }
}
