/*
 * An entity stands in for a removed block: it holds the block state to put back (synced to
 * clients) and the block entity data to reload, and later places them again at its own block
 * position. The server tick compares the wall clock with a deadline and calls restore once it
 * passes. restore also tells every client to stop the effect for this entity, while restoreSilent
 * does the same work without that packet, and both discard the entity at the end. All fields are
 * written to and read from entity NBT, so a disguise persists across saves.
 */
package com.sf.friendwinememe.entity;

import com.sf.friendwinememe.init.FriendWineMemeModNetwork;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

public class BlockDisguiseEntity extends Entity {
	/**
	 * The three synced fields reach clients; blockNbt and the timing fields below exist only on
	 * the server and in saved NBT.
	 */
	private static final EntityDataAccessor<BlockState> DATA_BLOCK =
			SynchedEntityData.m_135353_(BlockDisguiseEntity.class, EntityDataSerializers.f_135034_);
	private static final EntityDataAccessor<String> DATA_BLOCK_ID =
			SynchedEntityData.m_135353_(BlockDisguiseEntity.class, EntityDataSerializers.f_135030_);
	private static final EntityDataAccessor<CompoundTag> DATA_BE_NBT =
			SynchedEntityData.m_135353_(BlockDisguiseEntity.class, EntityDataSerializers.f_135042_);

	private CompoundTag blockNbt = new CompoundTag();
	/**
	 * -1 means no deadline, because tick only acts when the value is above zero; a 0 read from a
	 * tag without the key also means none.
	 */
	private long durationMs = -1;
	/**
	 * Wall-clock start in milliseconds from System.currentTimeMillis, compared against durationMs
	 * in tick.
	 */
	private long effectStartMs = 0;
	private long musicStartMs = 0;

	public BlockDisguiseEntity(EntityType<?> type, Level level) {
		super(type, level);
		// Turns off physics and gravity and makes the entity invulnerable and silent, so it stays
		// exactly where it was spawned.
		this.f_19794_ = true;
		this.m_20242_(true);
		this.m_20331_(true);
		this.m_20225_(true);
	}

	@Override
	protected void m_8097_() {
		// Defaults are air, an empty id string and an empty tag; with air as the state, restore
		// only discards the entity and leaves the world untouched.
		this.f_19804_.m_135372_(DATA_BLOCK, Blocks.f_50016_.m_49966_());
		this.f_19804_.m_135372_(DATA_BLOCK_ID, "");
		this.f_19804_.m_135372_(DATA_BE_NBT, new CompoundTag());
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Only the server checks the deadline. Example: effectStartMs 1000 and durationMs 5000
		// trigger restore on the first tick where the clock reads 6000 or more.
		if (!this.m_9236_().f_46443_ && durationMs > 0) {
			long now = System.currentTimeMillis();
			if (now - effectStartMs >= durationMs) {
				restore();
			}
		}
	}

	/**
	 * Left empty so no movement request can change the position.
	 */
	@Override
	public void m_6478_(MoverType type, Vec3 pos) {
	}

	/**
	 * The entity cannot be picked, pushed or collided with, and the last override makes it immune
	 * to fire.
	 */
	@Override
	public boolean m_6087_() {
		return false;
	}

	@Override
	public boolean m_6094_() {
		return false;
	}

	@Override
	public boolean m_5829_() {
		return false;
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	public void setBlockState(BlockState state) {
		this.f_19804_.m_135381_(DATA_BLOCK, state);
	}

	public BlockState getBlockState() {
		return this.f_19804_.m_135370_(DATA_BLOCK);
	}

	public void setOriginalBlockId(ResourceLocation id) {
		// Null is stored as the empty string, which getOriginalBlockId turns back into null.
		this.f_19804_.m_135381_(DATA_BLOCK_ID, id == null ? "" : id.toString());
	}

	public ResourceLocation getOriginalBlockId() {
		String id = this.f_19804_.m_135370_(DATA_BLOCK_ID);
		return id.isEmpty() ? null : ResourceLocation.m_135820_(id);
	}

	public void setOriginalBlockEntityNbt(CompoundTag tag) {
		this.f_19804_.m_135381_(DATA_BE_NBT, tag == null ? new CompoundTag() : tag);
	}

	public CompoundTag getOriginalBlockEntityNbt() {
		return this.f_19804_.m_135370_(DATA_BE_NBT);
	}

	public void setBlockNbt(CompoundTag tag) {
		this.blockNbt = tag;
	}

	public CompoundTag getBlockNbt() {
		return this.blockNbt;
	}

	public void setDurationMs(long ms) {
		this.durationMs = ms;
	}

	public void setEffectStartMs(long ms) {
		this.effectStartMs = ms;
	}

	public void setMusicStartMs(long ms) {
		this.musicStartMs = ms;
	}

	/**
	 * Server only. The saved state is placed at the entity's block position with flags 3
	 * (neighbour update and client sync) before blockNbt is loaded, because the block entity to
	 * load into only exists once the block is placed.
	 */
	public void restore() {
		if (this.m_9236_().f_46443_) return;
		BlockState state = getBlockState();
		if (state.m_60795_()) {
			this.m_146870_();
			return;
		}
		this.m_9236_().m_7731_(this.m_20183_(), state, 3);
		if (this.blockNbt != null && !this.blockNbt.m_128456_()) {
			BlockEntity be = this.m_9236_().m_7702_(this.m_20183_());
			if (be != null) {
				be.m_142466_(this.blockNbt);
			}
		}
		// The packet carries this entity's id and goes to all players, so each client can end the
		// effect tied to this entity.
		FriendWineMemeModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new FriendWineMemeModNetwork.StopEffectPacket(this.m_19879_()));
		this.m_146870_();
	}

	/**
	 * Same steps as restore but without the stop packet, so clients get no notice from this
	 * method.
	 */
	public void restoreSilent() {
		if (this.m_9236_().f_46443_) return;
		BlockState state = getBlockState();
		if (state.m_60795_()) {
			this.m_146870_();
			return;
		}
		this.m_9236_().m_7731_(this.m_20183_(), state, 3);
		if (this.blockNbt != null && !this.blockNbt.m_128456_()) {
			BlockEntity be = this.m_9236_().m_7702_(this.m_20183_());
			if (be != null) {
				be.m_142466_(this.blockNbt);
			}
		}
		this.m_146870_();
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		// BlockState is read only when present; for missing keys the long getters give 0 and the
		// compound getters give empty tags.
		if (tag.m_128441_("BlockState")) {
			CompoundTag nbt = tag.m_128469_("BlockState");
			setBlockState(NbtUtils.m_247651_(this.m_9236_().m_246945_(Registries.f_256747_), nbt));
		}
		this.blockNbt = tag.m_128469_("BlockNbt");
		this.durationMs = tag.m_128454_("DurationMs");
		this.effectStartMs = tag.m_128454_("EffectStartMs");
		this.musicStartMs = tag.m_128454_("MusicStartMs");
		if (tag.m_128441_("OriginalBlockId")) {
			setOriginalBlockId(ResourceLocation.m_135820_(tag.m_128461_("OriginalBlockId")));
		}
		setOriginalBlockEntityNbt(tag.m_128469_("OriginalBlockEntityNbt"));
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		// Mirrors the read side key by key; OriginalBlockId is omitted when empty, which reads
		// back as no id.
		tag.m_128365_("BlockState", NbtUtils.m_129202_(getBlockState()));
		tag.m_128365_("BlockNbt", this.blockNbt);
		tag.m_128356_("DurationMs", this.durationMs);
		tag.m_128356_("EffectStartMs", this.effectStartMs);
		tag.m_128356_("MusicStartMs", this.musicStartMs);
		ResourceLocation blockId = getOriginalBlockId();
		if (blockId != null) {
			tag.m_128359_("OriginalBlockId", blockId.toString());
		}
		tag.m_128365_("OriginalBlockEntityNbt", getOriginalBlockEntityNbt());
	}

}
