// Stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;

public record SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, java.util.Random random, net.minecraft.core.BlockPos pos) implements SoundInstance {
	public String toString() { return sound.m_11660_() + " at " + pos + " volume " + volume; }
}
