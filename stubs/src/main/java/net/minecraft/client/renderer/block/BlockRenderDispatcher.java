// Stand-in: prints and keeps what it draws.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;

public class BlockRenderDispatcher {
	public String last;

	/**
	 * Buffer, light, overlay, model data and render type go unused.
	 */
	public void renderSingleBlock(net.minecraft.world.level.block.state.BlockState state, PoseStack pose, Object buffer, int light, int overlay, Object data, Object type) {
		var m = pose.m_85850_();
		var s = m.getScale(new org.joml.Vector3f());
		last = String.format("model %s at y %.2f scale (%.2f, %.2f, %.2f) rotY %.0f", state.m_60734_(), m.m31(), s.x, s.y, s.z, Math.toDegrees(Math.atan2(m.m20(), m.m00())));
		System.out.println("[draw] " + last);
	}
}
