// Stand-in.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {
	/**
	 * Minecraft's returns RandomSource.
	 */
	static java.util.Random m_235150_() { return new java.util.Random(); }
}
