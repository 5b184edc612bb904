/*
 * Client renderer that draws a BlockDisguiseEntity as its disguised block. When
 * FriendWineMemeModNetwork has animation progress for the entity, render first applies a
 * squash-and-stretch scale from Config heights and an optional spin. It then draws the cached
 * block entity from DisguiseShadowCache with that block entity's own renderer. If no renderer
 * exists, or drawing throws, it falls back to the plain block model. Every path after the push
 * pops the pose stack exactly once.
 */
package com.sf.friendwinememe.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.sf.friendwinememe.Config;
import com.sf.friendwinememe.FriendWineMemeMod;
import com.sf.friendwinememe.client.DisguiseShadowCache;
import com.sf.friendwinememe.entity.BlockDisguiseEntity;
import com.sf.friendwinememe.init.FriendWineMemeModNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

public class BlockDisguiseRenderer extends EntityRenderer<BlockDisguiseEntity> {

    private final BlockRenderDispatcher blockRenderer;

    public BlockDisguiseRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.blockRenderer = Minecraft.m_91087_().m_91289_();
        this.f_114477_ = 0.0F;
    }

    @Override
    public void m_7392_(BlockDisguiseEntity entity, float entityYaw, float partialTicks,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        BlockState state = entity.getBlockState();
        if (state == null || state.m_60795_()) return;

        poseStack.m_85836_();
        // The block model's origin is its corner, while the entity sits at the block center, so
        // this shift lines the model up with the original block.
        poseStack.m_85837_(-0.5, 0.0, -0.5);

        // --- 动画：按周期缩放，可选绕 Y 轴旋转 ---
        float[] anim = FriendWineMemeModNetwork.getAnimProgress(entity.m_19879_());
        if (anim != null) {
            long elapsedMs = (long) anim[0];
            float maxH = (float) Config.getMaxHeight();
            float minH = (float) Config.getMinHeight();

            long cycle = FriendWineMemeModNetwork.cycleMs();
            // Gives a fraction of the current cycle: a 2000 ms cycle with 4500 ms elapsed gives
            // 500 / 2000 = 0.25.
            float progress = (float)(elapsedMs % cycle) / cycle;

            float targetY = FriendWineMemeModNetwork.scaleY(progress, maxH, minH);

            // Widens the block as it gets shorter and lifts it slightly: with maxH 1.0 and targetY
            // 0.6, planeScale is 1.2 and yOffset is 0.06.
            float planeScale = 1.0f + (maxH - targetY) * 0.5f;
            float yOffset = (maxH - targetY) * 0.15f;
            // Moves to the horizontal center before scaling and back afterwards, so the block
            // scales around its own center rather than a corner.
            poseStack.m_85837_(0.5, 0.0, 0.5);
            poseStack.m_85837_(0, yOffset, 0);
            poseStack.m_85841_(planeScale, targetY, planeScale);
            poseStack.m_85837_(-0.5, 0.0, -0.5);

            if (Config.isRotate()) {
                // The angle keeps growing with elapsed time: 3000 ms at speed 90 gives 270
                // degrees.
                float angle = (float)((elapsedMs / 1000.0) * Config.getRotateSpeed());
                // Rotates about the center of the unit block at half height, so the block spins in
                // place.
                poseStack.m_85837_(0.5, 0.5, 0.5);
                poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
                poseStack.m_85837_(-0.5, -0.5, -0.5);
            }

        }

        // 渲染实体方块
        BlockEntity shadow = DisguiseShadowCache.get(entity);
        if (shadow != null) {
            BlockEntityRenderDispatcher berd = Minecraft.m_91087_().m_167982_();
            BlockEntityRenderer<BlockEntity> ber = berd.m_112265_(shadow);
            if (ber != null) {
                try {
                    ber.m_6922_(shadow, partialTicks, poseStack, buffer, packedLight, OverlayTexture.f_118083_);
                    // Popped before the early return, because the final pop below is skipped on
                    // this path.
                    poseStack.m_85849_();
                    return;
                } catch (Exception e) {
                    FriendWineMemeMod.LOGGER.error("null (entityId={}): {}", entity.m_19879_(), e.toString());
                    e.printStackTrace();
                    // Drops this entity's cached block entity and falls through to model rendering
                    // for this frame.
                    DisguiseShadowCache.clear(entity.m_19879_());
                }
            }
        }

        // Only states with a MODEL render shape are drawn here; any other shape leaves nothing
        // drawn after a failed or missing block entity render.
        if (state.m_60799_() == RenderShape.MODEL) {
            blockRenderer.renderSingleBlock(state, poseStack, buffer, packedLight,
                    OverlayTexture.f_118083_, ModelData.EMPTY, null);
        }
        poseStack.m_85849_();
    }

    @Override
    public ResourceLocation m_5478_(BlockDisguiseEntity entity) {
        return new ResourceLocation("minecraft", "textures/misc/white.png");
    }
}
