/*
 * Declares the mod's settings with defaults and allowed ranges. The getters read a snapshot record
 * rather than the spec. ConfigSync fills that snapshot from the spec when the config loads or
 * reloads. Clients replace it with the copy the server sends, so a value set on the spec reaches
 * the getters only after the next snapshot.
 */
package com.sf.friendwinememe;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class Config {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ConfigValue<Double> BOUNCE_SPEED = BUILDER.defineInRange("bounceSpeed", 1.0, 0.1, 10.0);
	public static final ConfigValue<Double> MAX_HEIGHT = BUILDER.defineInRange("maxHeight", 1.0, 0.0, 3.0);
	public static final ConfigValue<Double> MIN_HEIGHT = BUILDER.defineInRange("minHeight", 0.6, 0.0, 1.0);
	public static final ConfigValue<Boolean> PLAY_MUSIC = BUILDER.define("playMusic", true);
	public static final ConfigValue<Integer> MUSIC_DISTANCE = BUILDER.defineInRange("musicDistance", 32, 1, 100);
	public static final ConfigValue<Boolean> ROTATE = BUILDER.define("rotate", false);
	public static final ConfigValue<Double> ROTATE_SPEED = BUILDER.defineInRange("rotateSpeed", 90.0, 0.0, 3600.0);
	public static final ConfigValue<Boolean> SHOW_LYRICS = BUILDER.define("showLyrics", true);
	/**
	 * Built after every define above, because a value defined after build() would not belong to
	 * this spec.
	 */
	public static final ForgeConfigSpec SPEC = BUILDER.build();

	// In force: the spec's values on the server, the synced ones on clients.
	public static ConfigSync.ConfigSyncPacket values;

	/**
	 * Every getter dereferences values, which stays null until the first snapshot is made, so
	 * calling one earlier throws NullPointerException.
	 */
	public static double getBounceSpeed() { return values.bounceSpeed(); }
	public static double getMaxHeight() { return values.maxHeight(); }
	public static double getMinHeight() { return values.minHeight(); }
	public static boolean isPlayMusic() { return values.playMusic(); }
	public static int getMusicDistance() { return values.musicDistance(); }
	public static boolean isRotate() { return values.rotate(); }
	public static double getRotateSpeed() { return values.rotateSpeed(); }
	public static boolean isShowLyrics() { return values.showLyrics(); }
}
