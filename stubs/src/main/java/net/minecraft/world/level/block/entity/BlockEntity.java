// Stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Types are plain ids and only chests get one; Minecraft's BlockEntity is abstract and typed by
 * BlockEntityType.
 */
public class BlockEntity implements net.minecraft.world.Clearable {
	public static final ResourceLocation CHEST = ForgeRegistries.BLOCK_ENTITY_TYPES.register(new ResourceLocation("chest"), new ResourceLocation("chest"));
	private final ResourceLocation type;
	private CompoundTag data = new CompoundTag();

	public BlockEntity(ResourceLocation type) { this.type = type; }
	public CompoundTag m_187482_() { return data.m_6426_(); }
	public void m_142466_(CompoundTag tag) { data = tag.m_6426_(); }
	public void m_6211_() { data.m_128359_("Items", ""); }
	public ResourceLocation m_58903_() { return type; }

	public static BlockEntity m_155241_(net.minecraft.core.BlockPos p, net.minecraft.world.level.block.state.BlockState s, CompoundTag tag) {
		ResourceLocation type = ForgeRegistries.BLOCK_ENTITY_TYPES.getValue(ResourceLocation.m_135820_(tag.m_128461_("id")));
		if (type == null) return null;
		BlockEntity be = new BlockEntity(type);
		be.m_142466_(tag);
		return be;
	}
}
