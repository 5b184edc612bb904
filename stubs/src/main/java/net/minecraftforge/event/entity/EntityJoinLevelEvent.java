// Stand-in.
package net.minecraftforge.event.entity;

/**
 * Cannot be canceled here, unlike Forge's.
 */
public record EntityJoinLevelEvent(net.minecraft.world.entity.Entity getEntity, net.minecraft.world.level.Level getLevel) {}
