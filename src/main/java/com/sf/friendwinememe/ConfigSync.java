/*
 * Keeps the settings snapshot in step. When the mod config loads or reloads, the spec's current
 * values are copied into a record held in Config.values. syncToAll sends that record over the mod
 * channel to every connected client, whose handler swaps it in. The buffer carries no field names,
 * so encode and decode must handle the same fields in the same order.
 */
package com.sf.friendwinememe;

import com.sf.friendwinememe.init.FriendWineMemeModNetwork;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = FriendWineMemeMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConfigSync {
	public record ConfigSyncPacket(double bounceSpeed, double maxHeight, double minHeight, boolean playMusic, int musicDistance, boolean rotate, double rotateSpeed, boolean showLyrics) {
		public static void encode(ConfigSyncPacket p, FriendlyByteBuf buf) {
			buf.writeDouble(p.bounceSpeed);
			buf.writeDouble(p.maxHeight);
			buf.writeDouble(p.minHeight);
			buf.writeBoolean(p.playMusic);
			buf.writeInt(p.musicDistance);
			buf.writeBoolean(p.rotate);
			buf.writeDouble(p.rotateSpeed);
			buf.writeBoolean(p.showLyrics);
		}

		public static ConfigSyncPacket decode(FriendlyByteBuf buf) {
			// Java evaluates the arguments left to right, so each read lines up with the write of
			// the same field in encode.
			return new ConfigSyncPacket(buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readBoolean(), buf.readInt(), buf.readBoolean(), buf.readDouble(), buf.readBoolean());
		}
	}

	/**
	 * Subscribing to the base event type on the mod bus catches both the loading and the reloading
	 * of this mod's config.
	 */
	@SubscribeEvent
	public static void onConfig(ModConfigEvent event) {
		readServerValues();
	}

	public static void readServerValues() {
		Config.values = new ConfigSyncPacket(Config.BOUNCE_SPEED.get(), Config.MAX_HEIGHT.get(), Config.MIN_HEIGHT.get(), Config.PLAY_MUSIC.get(),
				Config.MUSIC_DISTANCE.get(), Config.ROTATE.get(), Config.ROTATE_SPEED.get(), Config.SHOW_LYRICS.get());
	}

	/**
	 * Sends whatever snapshot is current, so if the spec was just changed, readServerValues must
	 * run first or clients get the old values.
	 */
	public static void syncToAll(MinecraftServer server) {
		FriendWineMemeModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), Config.values);
	}
}
