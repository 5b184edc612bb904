/*
 * Registers the /friendwinememe command tree for sources with permission level 2. reload saves the
 * config and rereads it, stopAll restores every block disguise in all levels, give hands the
 * player an item carrying an effect duration, and inspect reports the block and block entity data
 * under the player's crosshair. The remaining subcommands each set one config value through set.
 * Every config path saves the spec, rereads server values through ConfigSync and pushes them to
 * clients only on a dedicated server.
 */
package com.sf.friendwinememe.init;

import com.mojang.brigadier.CommandDispatcher;
import com.sf.friendwinememe.Config;
import com.sf.friendwinememe.ConfigSync;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "friendwinememe")
public class FriendWineMemeModCommand {
	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		CommandDispatcher<CommandSourceStack> d = event.getDispatcher();
		// Each setter subcommand takes one argument whose type bounds the value (bounce accepts
		// 0.1 to 10.0, distance 1 to 100) and hands it to set.
		d.register(Commands.m_82127_("friendwinememe")
				.requires(src -> src.m_6761_(2))
				.then(Commands.m_82127_("reload")
						.executes(ctx -> {
							Config.SPEC.save();
							ConfigSync.readServerValues();
							MinecraftServer server = ctx.getSource().m_81377_();
							// The sync goes out only on a dedicated server; otherwise the values
							// are only reread on this side.
							if (server != null && server.m_6982_()) {
								ConfigSync.syncToAll(server);
							}
							ctx.getSource().m_288197_(() -> Component.m_237115_("command.friendwinememe.reload"), true);
							return 1;
						}))
				.then(Commands.m_82127_("stopAll")
						.executes(ctx -> {
							MinecraftServer server = ctx.getSource().m_81377_();
							int count = 0;
							if (server != null) {
								for (ServerLevel lvl : server.m_129785_()) {
									// Disguises are collected first and restored afterward, since
									// restore discards each entity and doing that while walking
									// the level's entity view would change the collection being
									// iterated.
									java.util.ArrayList<com.sf.friendwinememe.entity.BlockDisguiseEntity> list = new java.util.ArrayList<>();
									for (Entity e : lvl.m_142646_().m_142273_()) {
										if (e instanceof com.sf.friendwinememe.entity.BlockDisguiseEntity bde)
											list.add(bde);
									}
									for (com.sf.friendwinememe.entity.BlockDisguiseEntity bde : list) {
										bde.restore();
										count++;
									}
								}
							}
							// Sent even when no disguise was found, so clients clear effect state
							// whatever the count.
							FriendWineMemeModNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new FriendWineMemeModNetwork.StopAllEffectPacket());
							// Copied into an effectively final local because the lambda cannot
							// capture the counter that the loop changes.
							int c = count;
							ctx.getSource().m_288197_(() -> Component.m_237110_("command.friendwinememe.stopall", c), true);
							return 1;
						}))
				.then(Commands.m_82127_("give")
						.then(Commands.m_82129_("seconds", com.mojang.brigadier.arguments.IntegerArgumentType.integer(0, 999999))
								.executes(ctx -> {
									// The seconds value, from 0 to 999999, is written into the new
									// stack's tag under FriendWineMemeDurationSeconds.
									int sec = com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx, "seconds");
									// Throws a command error when the source is not a player;
									// inspect has the same requirement.
									net.minecraft.server.level.ServerPlayer player = ctx.getSource().m_81375_();
									net.minecraft.world.item.ItemStack stack = new net.minecraft.world.item.ItemStack(FriendWineMemeModItem.TRANSPARENCY_MODE.get());
									net.minecraft.nbt.CompoundTag tag = stack.m_41784_();
									tag.m_128405_("FriendWineMemeDurationSeconds", sec);
									// If the inventory cannot take the stack, it is dropped at the
									// player instead.
									if (!player.m_150109_().m_36054_(stack)) {
										player.m_36176_(stack, false);
									}
									ctx.getSource().m_288197_(() -> Component.m_237110_("command.friendwinememe.give", sec), true);
									return 1;
								})))
				.then(Commands.m_82127_("inspect")
						.executes(ctx -> {
							net.minecraft.server.level.ServerPlayer player = ctx.getSource().m_81375_();
							net.minecraft.server.level.ServerLevel level = player.m_284548_();
							// The ray runs from the eye 5 blocks along the view direction, against
							// block outlines and ignoring fluids; looking straight down from eye
							// height 65 it ends at 60.
							double reach = 5.0D;
							net.minecraft.world.phys.Vec3 eye = player.m_146892_();
							net.minecraft.world.phys.Vec3 look = player.m_20252_(1.0F);
							net.minecraft.world.phys.Vec3 end = eye.m_82549_(look.m_82490_(reach));
							net.minecraft.world.phys.BlockHitResult hit = level.m_45547_(new net.minecraft.world.level.ClipContext(eye, end, net.minecraft.world.level.ClipContext.Block.OUTLINE, net.minecraft.world.level.ClipContext.Fluid.NONE, player));
							// A miss returns 0 after the message, so the command counts as failed.
							if (hit.m_6662_() == net.minecraft.world.phys.HitResult.Type.MISS) {
								ctx.getSource().m_288197_(() -> Component.m_237113_("§c未指向任何方块"), false);
								return 0;
							}
							net.minecraft.core.BlockPos pos = hit.m_82425_();
							net.minecraft.world.level.block.state.BlockState state = level.m_8055_(pos);
							net.minecraft.world.level.block.entity.BlockEntity be = level.m_7702_(pos);
							ctx.getSource().m_288197_(() -> Component.m_237113_("§aBlock: §f" + pos), false);
							ctx.getSource().m_288197_(() -> Component.m_237113_("§aState: §f" + net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(state.m_60734_())), false);
							ctx.getSource().m_288197_(() -> Component.m_237113_("§aBlockEntity: §f" + (be != null ? be.m_58903_() : "null")), false);
							if (be != null) {
								// Saved without metadata, so the type id is added by hand to make
								// the printed tag look like a full save; editing it does not touch
								// the live block entity.
								net.minecraft.nbt.CompoundTag nbt = be.m_187482_();
								net.minecraft.resources.ResourceLocation typeId = net.minecraftforge.registries.ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(be.m_58903_());
								// typeId is null when the type has no registry key, and then no id
								// is added.
								if (typeId != null)
									nbt.m_128359_("id", typeId.toString());
								ctx.getSource().m_288197_(() -> Component.m_237113_("§aType id: §f" + typeId), false);
								ctx.getSource().m_288197_(() -> Component.m_237113_("§aNBT keys: §f" + nbt.m_128431_()), false);
								ctx.getSource().m_288197_(() -> Component.m_237113_("§aNBT: §f" + nbt), false);
							}
							return 1;
						}))
				.then(Commands.m_82127_("bounce").then(Commands.m_82129_("value", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0.1, 10.0)).executes(ctx -> set(Config.BOUNCE_SPEED, com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(ctx, "value"), "bounceSpeed", ctx.getSource()))))
				.then(Commands.m_82127_("maxHeight").then(Commands.m_82129_("value", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0.0, 3.0)).executes(ctx -> set(Config.MAX_HEIGHT, com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(ctx, "value"), "maxHeight", ctx.getSource()))))
				.then(Commands.m_82127_("minHeight").then(Commands.m_82129_("value", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0.0, 1.0)).executes(ctx -> set(Config.MIN_HEIGHT, com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(ctx, "value"), "minHeight", ctx.getSource()))))
				.then(Commands.m_82127_("music").then(Commands.m_82129_("value", com.mojang.brigadier.arguments.BoolArgumentType.bool()).executes(ctx -> set(Config.PLAY_MUSIC, com.mojang.brigadier.arguments.BoolArgumentType.getBool(ctx, "value"), "playMusic", ctx.getSource()))))
				.then(Commands.m_82127_("distance").then(Commands.m_82129_("value", com.mojang.brigadier.arguments.IntegerArgumentType.integer(1, 100)).executes(ctx -> set(Config.MUSIC_DISTANCE, com.mojang.brigadier.arguments.IntegerArgumentType.getInteger(ctx, "value"), "musicDistance", ctx.getSource()))))
				.then(Commands.m_82127_("rotate").then(Commands.m_82129_("value", com.mojang.brigadier.arguments.BoolArgumentType.bool()).executes(ctx -> set(Config.ROTATE, com.mojang.brigadier.arguments.BoolArgumentType.getBool(ctx, "value"), "rotate", ctx.getSource()))))
				.then(Commands.m_82127_("rotateSpeed").then(Commands.m_82129_("value", com.mojang.brigadier.arguments.DoubleArgumentType.doubleArg(0.0, 3600.0)).executes(ctx -> set(Config.ROTATE_SPEED, com.mojang.brigadier.arguments.DoubleArgumentType.getDouble(ctx, "value"), "rotateSpeed", ctx.getSource()))))
				.then(Commands.m_82127_("lyrics").then(Commands.m_82129_("value", com.mojang.brigadier.arguments.BoolArgumentType.bool()).executes(ctx -> set(Config.SHOW_LYRICS, com.mojang.brigadier.arguments.BoolArgumentType.getBool(ctx, "value"), "showLyrics", ctx.getSource()))))
		);
	}

	/**
	 * Generic over the value type so one helper serves double, boolean and int settings. It sets,
	 * saves, rereads and syncs in that order, and the reply shows the key and the new value as
	 * text. It always returns 1.
	 */
	private static <T> int set(ForgeConfigSpec.ConfigValue<T> value, T newValue, String key, CommandSourceStack source) {
		value.set(newValue);
		Config.SPEC.save();
		ConfigSync.readServerValues();
		MinecraftServer server = source.m_81377_();
		if (server != null && server.m_6982_()) {
			ConfigSync.syncToAll(server);
		}
		source.m_288197_(() -> Component.m_237110_("command.friendwinememe.set", key, String.valueOf(newValue)), true);
		return 1;
	}
}
