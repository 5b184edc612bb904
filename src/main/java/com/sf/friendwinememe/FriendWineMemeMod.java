/*
 * Mod entry point. On construction it attaches the item, entity and sound deferred registers to
 * the mod event bus, registers the COMMON config spec and registers the network channel's message
 * types.
 */
package com.sf.friendwinememe;

import com.sf.friendwinememe.init.*;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(FriendWineMemeMod.MODID)
public class FriendWineMemeMod {
	public static final String MODID = "friendwinememe";
	public static final Logger LOGGER = LoggerFactory.getLogger(FriendWineMemeMod.class);

	public FriendWineMemeMod() {
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		FriendWineMemeModItem.REGISTRY.register(bus);
		FriendWineMemeModEntity.REGISTRY.register(bus);
		FriendWineMemeModSound.REGISTRY.register(bus);
		// Registering the spec is what later raises the config events from which ConfigSync builds
		// Config.values.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		FriendWineMemeModNetwork.register();
	}
}
