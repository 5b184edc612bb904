// Stand-in.
package net.minecraft.world.phys;

/**
 * Holds no hit location or face, unlike Minecraft's.
 */
public record BlockHitResult(HitResult.Type m_6662_, net.minecraft.core.BlockPos m_82425_) {}
