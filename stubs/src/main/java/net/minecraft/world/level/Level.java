// Stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;

/**
 * Concrete here, unlike Minecraft's abstract Level.
 */
public class Level {
	public final boolean f_46443_;
	public final Map<Integer, Entity> entities = new LinkedHashMap<>();
	public String spilled = "";
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();

	public Level(boolean client) { f_46443_ = client; }
	public boolean m_5776_() { return f_46443_; }
	public BlockState m_8055_(BlockPos p) { return blocks.getOrDefault(p, Blocks.f_50016_.m_49966_()); }
	public BlockEntity m_7702_(BlockPos p) { return blockEntities.get(p); }
	public boolean m_7471_(BlockPos p, boolean moving) { return m_7731_(p, Blocks.f_50016_.m_49966_(), 3); }
	public <T> T m_246945_(T registry) { return registry; }

	public boolean m_7731_(BlockPos p, BlockState s, int flags) {
		blocks.put(p, s);
		BlockEntity old = blockEntities.remove(p);
		if (old != null && !(spilled = old.m_187482_().m_128461_("Items")).isEmpty()) System.out.println("[spill] " + spilled);
		if (s.m_60734_() == Blocks.f_50087_) blockEntities.put(p, new BlockEntity(BlockEntity.CHEST));
		return true;
	}

	public boolean m_7967_(Entity e) {
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityJoinLevelEvent(e, this));
		entities.put(e.m_19879_(), e);
		return true;
	}

	/**
	 * The ray test samples 1001 points and stops at the first non-air block, with no hit face or
	 * location, unlike Minecraft's exact trace.
	 */
	public BlockHitResult m_45547_(ClipContext c) {
		for (int i = 0; i <= 1000; i++) {
			Vec3 at = c.from().m_82549_(c.to().m_82549_(c.from().m_82490_(-1)).m_82490_(i / 1000.0));
			BlockPos p = BlockPos.m_274561_(at.f_82479_(), at.f_82480_(), at.f_82481_());
			if (!m_8055_(p).m_60795_()) return new BlockHitResult(HitResult.Type.BLOCK, p);
		}
		return new BlockHitResult(HitResult.Type.MISS, null);
	}
}
