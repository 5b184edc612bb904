// Stand-in.
package net.minecraftforge.fml.event.config;

/**
 * Concrete and holds no config, unlike Forge's.
 */
public class ModConfigEvent {}
