/*
 * Runs the client side of the transparency effect and defines the wire protocol for it. The server
 * sends five message types on one channel. Their handlers are queued onto the main thread and
 * update per-entity effect timing, playing music, the lyric cursor or the config snapshot.
 * Renderers read timing through getAnimProgress, cycleMs and scaleY, while a client tick handler
 * shows the lyric line matching the time since the music started. stop undoes one entity's effect
 * by clearing its timing, music, lyric ownership and cached block entity.
 */
package com.sf.friendwinememe.init;

import com.sf.friendwinememe.*;
import com.sf.friendwinememe.client.DisguiseShadowCache;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.*;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = FriendWineMemeMod.MODID, value = Dist.CLIENT)
public class FriendWineMemeModNetwork {
	public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation(FriendWineMemeMod.MODID, "main"), () -> "1", "1"::equals, "1"::equals);
	// Client side, per entity id: {start ms, seconds} of the effect, and its music.
	private static final Map<Integer, long[]> EFFECTS = new ConcurrentHashMap<>();
	private static final Map<Integer, SoundInstance> MUSIC = new ConcurrentHashMap<>();
	// Lyric lines by ms; the music they follow: {entity id, start ms}.
	private static final TreeMap<Long, String> LYRICS = new TreeMap<>();
	/**
	 * A start of -1 means no lyrics are running; the entity id is only meaningful once music has
	 * started.
	 */
	private static long[] lyricsOf = {0, -1};
	/**
	 * Compared by identity with the looked-up line, so each map entry is shown once until a later
	 * one is reached.
	 */
	private static String shownLine;

	static {
		// Runs at class load, so a missing resource or a line shorter than ten characters makes
		// this class fail to initialise.
		Scanner lrc = new Scanner(FriendWineMemeModNetwork.class.getResourceAsStream("/assets/friendwinememe/lyrics/transparency_mode.lrc"), "UTF-8");
		while (lrc.hasNextLine()) {
			String line = lrc.nextLine(); // [mm:ss.xx]text
			// For example, "[01:02.50]hi" gives 1 * 60000 + round(2.50 * 1000) = 62500 ms mapped
			// to "hi"; a repeated timestamp keeps the later line.
			LYRICS.put(Long.parseLong(line.substring(1, 3)) * 60000 + Math.round(Double.parseDouble(line.substring(4, 9)) * 1000), line.substring(10));
		}
	}

	public record TransparencyEffectPacket(int entityId, int durationSeconds, long elapsedMs) {
	}

	public record PlayMusicPacket(BlockPos pos, int entityId, long startMs, ResourceLocation sound) {
	}

	public record StopEffectPacket(int entityId) {
	}

	public record StopAllEffectPacket() {
	}

	public static void register() {
		CHANNEL.registerMessage(0, TransparencyEffectPacket.class, (p, buf) -> {
			buf.writeInt(p.entityId());
			buf.writeInt(p.durationSeconds());
			buf.writeLong(p.elapsedMs());
		}, buf -> new TransparencyEffectPacket(buf.readInt(), buf.readInt(), buf.readLong()),
				(p, ctx) -> handle(ctx, () -> EFFECTS.put(p.entityId(), new long[]{System.currentTimeMillis() - p.elapsedMs(), p.durationSeconds()})));
		CHANNEL.registerMessage(1, PlayMusicPacket.class, (p, buf) -> {
			buf.m_130064_(p.pos());
			buf.writeInt(p.entityId());
			buf.writeLong(p.startMs());
			buf.m_130085_(p.sound());
		}, buf -> new PlayMusicPacket(buf.m_130135_(), buf.readInt(), buf.readLong(), buf.m_130281_()), (p, ctx) -> handle(ctx, () -> playMusic(p)));
		CHANNEL.registerMessage(2, StopEffectPacket.class, (p, buf) -> buf.writeInt(p.entityId()), buf -> new StopEffectPacket(buf.readInt()),
				(p, ctx) -> handle(ctx, () -> stop(p.entityId())));
		CHANNEL.registerMessage(3, StopAllEffectPacket.class, (p, buf) -> {
		}, buf -> new StopAllEffectPacket(), (p, ctx) -> handle(ctx, () -> Set.copyOf(EFFECTS.keySet()).forEach(FriendWineMemeModNetwork::stop)));
		CHANNEL.registerMessage(4, ConfigSync.ConfigSyncPacket.class, ConfigSync.ConfigSyncPacket::encode, ConfigSync.ConfigSyncPacket::decode,
				(p, ctx) -> handle(ctx, () -> Config.values = p));
	}

	private static void handle(Supplier<NetworkEvent.Context> ctx, Runnable work) {
		// enqueueWork runs the work on the main game thread rather than the network thread, where
		// the maps and Minecraft calls are used.
		ctx.get().enqueueWork(work);
		ctx.get().setPacketHandled(true);
	}

	private static void playMusic(PlayMusicPacket p) {
		SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(p.sound());
		// An id with no registered sound is ignored, leaving the earlier music and lyrics as they
		// were.
		if (sound == null) return;
		// A sound carries 16 blocks per unit of volume.
		SoundInstance music = new SimpleSoundInstance(sound, SoundSource.RECORDS, Config.getMusicDistance() / 16f, 1f, SoundInstance.m_235150_(), p.pos());
		// With musicDistance 48 the volume is 48 / 16 = 3.0. A later packet for the same entity
		// overwrites the stored instance, so stop only stops the newest one.
		MUSIC.put(p.entityId(), music);
		Minecraft.m_91087_().m_91106_().m_120367_(music);
		// Lyrics follow only the most recently started music; clearing shownLine makes the current
		// line show again.
		lyricsOf = new long[]{p.entityId(), p.startMs()};
		shownLine = null;
	}

	private static void stop(int entityId) {
		EFFECTS.remove(entityId);
		SoundInstance music = MUSIC.remove(entityId);
		if (music != null) Minecraft.m_91087_().m_91106_().m_120399_(music);
		// Lyrics stop only if this entity owns them, so stopping a different entity leaves them
		// running.
		if (lyricsOf[0] == entityId) lyricsOf[1] = -1;
		DisguiseShadowCache.clear(entityId);
	}

	/**
	 * Returns the ms since the effect started as a one-element array, or null when no effect is
	 * known or a positive duration has run out; 0 or negative seconds never expire. For example, a
	 * start 5000 ms ago with 3 seconds gives 5000 >= 3000, so null; with -1 seconds it gives
	 * {5000}.
	 */
	public static float[] getAnimProgress(int entityId) {
		long[] effect = EFFECTS.get(entityId);
		if (effect == null) return null;
		long elapsedMs = System.currentTimeMillis() - effect[0];
		return effect[1] > 0 && elapsedMs >= effect[1] * 1000 ? null : new float[]{elapsedMs};
	}

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		// The lookup runs before the checks. While lyricsOf[1] is -1 the key is now + 1, which
		// finds the last line, but the next line returns before showing it.
		var line = LYRICS.floorEntry(System.currentTimeMillis() - lyricsOf[1]);
		if (!Config.isShowLyrics() || lyricsOf[1] < 0 || line == null || line.getValue() == shownLine) return;
		shownLine = line.getValue();
		Minecraft.m_91087_().f_91065_.m_93063_(Component.m_237113_(shownLine), false);
	}

	public static long cycleMs() {
		// Length of one bounce in ms, from the snapshot and truncated: speed 4 gives 250, and the
		// range 0.1 to 10 gives 10000 down to 100.
		return (long) (1000 / Config.getBounceSpeed());
	}

	public static float scaleY(float progress, float maxH, float minH) {
		// A cosine between the two heights: progress 0 and 1 give maxH and 0.5 gives minH; with
		// 1.0 and 0.6, progress 0.25 gives 0.6 + 0.4 * 0.5 = 0.8.
		return minH + (maxH - minH) * (float) (1 + Math.cos(progress * 2 * Math.PI)) / 2;
	}
}
