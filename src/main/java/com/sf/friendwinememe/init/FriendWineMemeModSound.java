/*
 * Registers the transparency_mode sound event under the mod id; PlayMusicPacket carries this id,
 * and playMusic looks it up in the sound registry.
 */
package com.sf.friendwinememe.init;

import com.sf.friendwinememe.FriendWineMemeMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.*;

public class FriendWineMemeModSound {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, FriendWineMemeMod.MODID);
	public static final RegistryObject<SoundEvent> TRANSPARENCY_MODE_MUSIC = REGISTRY.register("transparency_mode",
			() -> SoundEvent.m_262824_(new ResourceLocation(FriendWineMemeMod.MODID, "transparency_mode")));
}
