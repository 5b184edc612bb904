/*
 * Turns the block at a position into a spawned BlockDisguiseEntity on the server, copying the
 * block state and block entity NBT into the entity and then removing the block. tryTransform runs
 * its checks in order: registry id, renderability, NBT capture, then entity creation. Nothing in
 * the world changes until all of them pass. Every failure goes through the private fail helper,
 * which logs the position before returning a TransformResult. Once the block has been removed, a
 * refused spawn or an exception puts the block state back and reloads the saved NBT.
 */
package com.sf.friendwinememe.procedures;

import com.sf.friendwinememe.FriendWineMemeMod;
import com.sf.friendwinememe.entity.BlockDisguiseEntity;
import com.sf.friendwinememe.init.FriendWineMemeModEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Clearable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockTransformHelper {

    /**
     * isSuccess looks only at entity, so failReason is meaningful only when isSuccess returns
     * false.
     */
    public static class TransformResult {
        public final BlockDisguiseEntity entity;
        public final String failReason;

        private TransformResult(BlockDisguiseEntity entity, String failReason) {
            this.entity = entity;
            this.failReason = failReason;
        }

        public static TransformResult ok(BlockDisguiseEntity e) {
            return new TransformResult(e, null);
        }

        public static TransformResult fail(String reason) {
            return new TransformResult(null, reason);
        }

        public boolean isSuccess() {
            return entity != null;
        }
    }

    /**
     * Returns the spawned entity on success; durationMs is stored unchanged on the entity and in
     * its persistent data.
     */
    public static TransformResult tryTransform(ServerLevel level, BlockPos pos, long durationMs) {
        BlockState state = level.m_8055_(pos);

        // 1. 检查是否有 ID
        ResourceLocation blockId = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        if (blockId == null) {
            return fail(pos, "方块没有注册 ID: " + state.m_60734_());
        }

        // 2. 检查是否有可渲染模型（放宽检测）
        if (!hasBlockModel(state)) {
            return fail(pos, "方块没有可渲染模型: " + blockId);
        }

        // 3. NBT 保存
        BlockEntity be = level.m_7702_(pos);
        // Starts as an empty tag, so blocks without a block entity still hand a non-null tag to
        // the entity setters.
        CompoundTag blockNbt = new CompoundTag();
        if (be != null) {
            try {
                blockNbt = be.m_187482_();
                ResourceLocation beType = ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(be.m_58903_());
                // This return happens before the world is touched, so no restore is needed here or
                // at any earlier failure.
                if (beType == null) return fail(pos, "实体方块没有注册 ID: " + be.m_58903_());
                // Adds the registry key of the block entity type under "id", so the stored tag
                // names its own type.
                blockNbt.m_128359_("id", beType.toString());
            } catch (Exception e) {
                FriendWineMemeMod.LOGGER.error("[FriendWineMeme] NBT 保存失败: {}", be.m_58903_(), e);
                return fail(pos, "NBT 保存失败: " + e.getMessage());
            }
        }

        // 4. 实体创建
        BlockDisguiseEntity disguiseEntity;
        try {
            disguiseEntity = FriendWineMemeModEntity.BLOCK_DISGUISE.get().m_20615_(level);
        } catch (Exception e) {
            FriendWineMemeMod.LOGGER.error("[FriendWineMeme] 实体创建异常", e);
            return fail(pos, "实体创建异常: " + e.getMessage());
        }
        if (disguiseEntity == null) {
            return fail(pos, "实体创建返回 null");
        }

        // 5. 执行转化
        try {
            // Centers the entity horizontally on the block: block (10, 64, -3) gives (10.5, 64,
            // -2.5), with y left at the block's base.
            disguiseEntity.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
            disguiseEntity.setBlockState(state);
            disguiseEntity.setBlockNbt(blockNbt);
            disguiseEntity.setDurationMs(durationMs);
            disguiseEntity.setOriginalBlockId(blockId);
            disguiseEntity.setOriginalBlockEntityNbt(blockNbt);
            // AutoTrigger starts the effect only for entities that carry this key.
            disguiseEntity.getPersistentData().m_128356_("FriendWineMemeDuration", durationMs);

            // Empties the block entity through Clearable before the block is removed; its contents
            // were already captured in blockNbt.
            Clearable.m_18908_(be);
            level.m_7471_(pos, false);
            boolean spawned = level.m_7967_(disguiseEntity);

            if (!spawned) {
                // 世界拒绝添加实体 -> 还原已移除的方块
                level.m_7731_(pos, state, 3);
                if (be != null) {
                    BlockEntity restoredBe = level.m_7702_(pos);
                    if (restoredBe != null) restoredBe.m_142466_(blockNbt);
                }
                return fail(pos, "实体加入世界失败，已还原 " + blockId);
            }
        } catch (Exception e) {
            // The restore is attempted even if the failure came before the block was removed, and
            // any error during the restore is swallowed so that a failure result is still
            // returned.
            FriendWineMemeMod.LOGGER.error("[FriendWineMeme] 转化异常，尝试还原", e);
            try {
                level.m_7731_(pos, state, 3);
                if (be != null) {
                    BlockEntity restoredBe = level.m_7702_(pos);
                    if (restoredBe != null) restoredBe.m_142466_(blockNbt);
                }
            } catch (Exception ignored) {}
            return fail(pos, "转化过程异常: " + e.getMessage());
        }

        return TransformResult.ok(disguiseEntity);
    }

    /**
     * Logs a warning with the position, then wraps the reason in a failed TransformResult.
     */
    private static TransformResult fail(BlockPos pos, String reason) {
        FriendWineMemeMod.LOGGER.warn("[FriendWineMeme] 转化失败 pos={}: {}", pos, reason);
        return TransformResult.fail(reason);
    }

    /**
     * 放宽可渲染判定：
     * - 空气返回 false
     * - 三种特定方块返回 false
     * - 其余方块（包括自定义方块）都认为可渲染
     */
    private static boolean hasBlockModel(BlockState state) {
        if (state.m_60795_()) return false;
        Block block = state.m_60734_();
        if (block == Blocks.f_50375_) return false;
        if (block == Blocks.f_50454_) return false;
        if (block == Blocks.f_152480_) return false;
        return true;
    }
}
