// Stand-in.
package net.minecraftforge.fml.config;

public interface ModConfig {
	/**
	 * Only COMMON exists here.
	 */
	enum Type { COMMON }
}
