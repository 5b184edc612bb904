// Stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	protected float f_114477_;

	/**
	 * Context ignored; Minecraft's reads its dispatcher from it.
	 */
	protected EntityRenderer(EntityRendererProvider.Context c) {}
	public abstract void m_7392_(T e, float yaw, float partialTick, com.mojang.blaze3d.vertex.PoseStack pose, net.minecraft.client.renderer.MultiBufferSource buffer, int light);
	public abstract net.minecraft.resources.ResourceLocation m_5478_(T e);
}
