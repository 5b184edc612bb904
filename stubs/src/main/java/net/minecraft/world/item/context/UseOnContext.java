// Stand-in.
package net.minecraft.world.item.context;

public record UseOnContext(net.minecraft.server.level.ServerPlayer m_43723_, net.minecraft.world.item.ItemStack m_43722_, net.minecraft.core.BlockPos m_8083_) {
	public net.minecraft.world.level.Level m_43725_() { return m_43723_.m_9236_(); }
}
