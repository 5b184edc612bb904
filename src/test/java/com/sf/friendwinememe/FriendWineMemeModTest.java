/*
 * End-to-end tests that boot a launcher once. Before each test they stop leftover effects, load a
 * fresh world and reset bounce speed, music and lyrics through the mod's command. act runs
 * launcher lines and returns the last text the client GUI showed. The assertions compare that
 * text, the sound manager's playing set, the block renderer's last draw and the channel's last
 * packet.
 */
package com.sf.friendwinememe;

import static com.sf.friendwinememe.init.FriendWineMemeModNetwork.*;
import static org.junit.jupiter.api.Assertions.*;

import com.sf.friendwinememe.entity.BlockDisguiseEntity;
import com.sf.friendwinememe.init.FriendWineMemeModSound;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.Main;
import org.junit.jupiter.api.*;

// Each test plays a new launcher world, facing the chest at 0 65 3.
class FriendWineMemeModTest {
	static final Minecraft MC = Minecraft.m_91087_();
	static final String CHEST = "[chat] §aNBT: §f{CustomName=Treasure, Items=64 diamond, id=minecraft:chest}";

	@BeforeAll
	static void boot() throws Exception {
		Main.boot();
	}

	@BeforeEach
	void world() {
		// Only once a world exists is there a player to run stopAll, so the first test skips it.
		if (Main.player != null) act("stopAll");
		Main.world();
		act("bounce 1", "music true", "lyrics true");
	}

	// Runs launcher lines (commands without "/friendwinememe"); returns what was shown last.
	static String act(String... lines) {
		// use, wait and render are launcher actions; every other line is sent as a subcommand of
		// /friendwinememe.
		for (String line : lines) Main.act(line.matches("(use|wait|render).*") ? line : "/friendwinememe " + line);
		return MC.f_91065_.last;
	}

	static BlockDisguiseEntity disguise() {
		// Returns the first element m_142273_ yields, cast to BlockDisguiseEntity; any other first
		// element throws ClassCastException.
		return (BlockDisguiseEntity) Main.level.m_142273_().iterator().next();
	}

	@Test
	void timedDisguiseStartsOnceWithMusicThenTheChestComesBack() {
		assertEquals("[chat] §c未指向任何方块", act("distance 48", "give 1", "use 0 65 3", "inspect"));
		Main.level.m_7967_(disguise());
		// Volume 3.0 is the musicDistance of 48 divided by 16.
		assertEquals("[friendwinememe:transparency_mode at BlockPos{x=0, y=65, z=3} volume 3.0]", MC.m_91106_().playing.toString());
		// A 1.2 s wait outlasts the one-second item, so the chest returns and its music is gone.
		assertEquals(CHEST, act("wait 1.2", "inspect"));
		assertEquals("[]", MC.m_91106_().playing.toString());
		assertEquals("", Main.level.spilled);
	}

	@Test
	void zeroSecondsLastUntilStopAllAndBarriersAreRefused() {
		act("music false", "give 0", "use 1 65 3", "wait 0.2");
		// Music is off, so no music packet follows the effect packet.
		assertInstanceOf(TransparencyEffectPacket.class, CHANNEL.last);
		assertEquals("[chat] Stopped 1 effects", act("stopAll"));
		assertEquals("[action bar] 方块没有可渲染模型: minecraft:barrier", act("use 2 65 3"));
	}

	@Test
	void savedDisguiseKeepsItsDataAndRestoresWhenItsTimeHasPassed() {
		act("give 5", "use 0 65 3");
		CompoundTag tag = disguise().m_20240_(new CompoundTag());
		// A start time of 0 is far in the past, so the 5-second duration has run out by the render
		// and the chest is restored.
		tag.m_128356_("EffectStartMs", 0);
		disguise().m_20258_(tag);
		assertEquals(tag.toString(), disguise().m_20240_(new CompoundTag()).toString());
		assertEquals(CHEST, act("render", "inspect"));
	}

	@Test
	void rendererSquashesTheDisguiseAndLyricsFollowTheMusicWhenOn() {
		act("give 0", "use 0 65 3", "lyrics false");
		assertEquals("Treasure", com.sf.friendwinememe.client.DisguiseShadowCache.get(disguise()).m_187482_().m_128461_("CustomName"));
		// Duration -1 never expires, and 500 ms is half of a one-second bounce, which gives scaleY
		// its minimum of 0.6 as seen in the draw.
		CHANNEL.send(null, new TransparencyEffectPacket(disguise().m_19879_(), -1, 500));
		CHANNEL.send(null, new PlayMusicPacket(Main.player.m_20183_(), disguise().m_19879_(), System.currentTimeMillis() - 5000, FriendWineMemeModSound.TRANSPARENCY_MODE_MUSIC.getId()));
		// Lyrics are off, so the last text is still the command's reply rather than a lyric line.
		assertEquals("[chat] Set showLyrics to false", act("render"));
		assertEquals("model minecraft:chest at y 65.06 scale (1.20, 0.60, 1.20) rotY 0", MC.m_91289_().last);
		assertEquals("[action bar] ♪ ♪ ♪", act("lyrics true"));
	}

	@Test
	void commandsGiveSetSyncReloadAndRefuseBadValuesAndNonOperators() {
		while (Main.player.m_150109_().f_35974_.size() < 36) act("give 1");
		assertEquals("[chat] Gave a Transparency Mode item lasting 7 seconds", act("give 7"));
		assertEquals(7, Main.player.dropped.m_41783_().m_128451_("FriendWineMemeDurationSeconds"));
		// On a dedicated server the bounce command also syncs, so the channel's last packet is the
		// config snapshot.
		Main.SERVER.dedicated = true;
		assertEquals("[chat] Set bounceSpeed to 4.0", act("bounce 4"));
		assertEquals(4.0, ((ConfigSync.ConfigSyncPacket) CHANNEL.last).bounceSpeed());
		Main.SERVER.dedicated = false;
		// Setting the spec alone leaves the snapshot at 4.0, so cycleMs stays 1000 / 4 = 250 until
		// reload copies 2.0 and gives 500.
		Config.BOUNCE_SPEED.set(2.0);
		assertEquals(250, cycleMs());
		assertEquals("[chat] Config reloaded", act("reload"));
		assertEquals(500, cycleMs());
		assertEquals("[chat] §cInteger must not be more than 999999, found 1000000", act("give 1000000"));
		// A source with permission 1 fails reload's requirement, so the dispatcher finds no usable
		// node and throws.
		assertThrows(IllegalArgumentException.class, () -> Main.COMMANDS.execute("friendwinememe reload", new net.minecraft.commands.CommandSourceStack(Main.SERVER, Main.player, 1)));
	}
}
