// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private final BlockState state;

	public Block(RenderShape shape) { state = new BlockState(this, shape); }
	public BlockState m_49966_() { return state; }
	/**
	 * Gives the bare id or "null", unlike Minecraft's "Block{id}".
	 */
	public String toString() { return "" + net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(this); }
}
