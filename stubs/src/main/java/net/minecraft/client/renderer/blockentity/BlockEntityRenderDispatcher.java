// Stand-in: no block entity has a renderer here, so each is drawn by its block model.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
	public <E extends net.minecraft.world.level.block.entity.BlockEntity> BlockEntityRenderer<E> m_112265_(E be) { return null; }
}
