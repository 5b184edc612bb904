// Stand-in launcher: plays the game (a server, one client, one operator player) so the mod can be started and used.
package net.minecraft.server;

import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/**
 * Unlike Minecraft's server Main, which starts a dedicated server, this one scans the mod's class
 * files for its subscribers and mod class. It registers the subscribers on the two buses and
 * builds a one-player world with a chest, a stone block and a barrier. It then reads actions line
 * by line from standard input, ticking once after each line.
 */
public class Main {
	public static final MinecraftServer SERVER = new MinecraftServer();
	public static final com.mojang.brigadier.CommandDispatcher<CommandSourceStack> COMMANDS = new com.mojang.brigadier.CommandDispatcher<>();
	public static ServerLevel level;
	public static ServerPlayer player;

	public static void main(String[] args) throws Exception {
		boot();
		world();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) act(in.nextLine());
	}

	public static void boot() throws Exception {
		Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
		String modId = Files.readString(root.resolve("META-INF/mods.toml")).replaceAll("(?s).*modId=\"(\\w+)\".*", "$1");
		var modBus = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext.get().getModEventBus();
		for (Path f : (Iterable<Path>) Files.walk(root).filter(f -> f.toString().endsWith(".class"))::iterator) {
			Class<?> c = Class.forName(root.relativize(f).toString().replace(".class", "").replace(f.getFileSystem().getSeparator(), "."));
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (s != null && s.modid().equals(modId)) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
			if (c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId)) c.getConstructor().newInstance();
		}
		Component.LANG.putAll(new com.google.gson.Gson().fromJson(Files.readString(root.resolve("assets/" + modId + "/lang/en_us.json")), Map.class));
		modBus.post(new net.minecraftforge.fml.event.config.ModConfigEvent());
		modBus.post(new net.minecraftforge.client.event.EntityRenderersEvent.RegisterRenderers());
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.RegisterCommandsEvent(COMMANDS));
	}

	public static void world() {
		SERVER.level = level = new ServerLevel();
		player = new ServerPlayer(level);
		player.m_7678_(0.5, 64, 0.5, 0, 0);
		level.m_7731_(new BlockPos(0, 65, 3), Blocks.f_50087_.m_49966_(), 3);
		level.m_7731_(new BlockPos(1, 65, 3), Blocks.f_50069_.m_49966_(), 3);
		level.m_7731_(new BlockPos(2, 65, 3), Blocks.f_50375_.m_49966_(), 3);
		var chest = level.m_7702_(new BlockPos(0, 65, 3)).m_187482_();
		chest.m_128359_("CustomName", "Treasure");
		chest.m_128359_("Items", "64 diamond");
		level.m_7702_(new BlockPos(0, 65, 3)).m_142466_(chest);
		System.out.println("You face a chest " + chest + " at 0 65 3, a stone at 1 65 3 and a barrier at 2 65 3.");
	}

	public static void act(String line) {
		System.out.println("> " + line);
		String[] a = line.split(" ");
		var items = player.m_150109_().f_35974_;
		if (line.startsWith("/")) try {
			COMMANDS.execute(line.substring(1), new CommandSourceStack(SERVER, player, 4));
		} catch (IllegalArgumentException e) {
			player.m_5661_(Component.m_237113_("§c" + e.getMessage()), false);
		}
		else if (a[0].equals("use") && !items.isEmpty()) {
			var held = items.get(items.size() - 1);
			System.out.println("[use] " + held.m_41720_().m_6225_(new net.minecraft.world.item.context.UseOnContext(player, held, new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])))));
		} else if (a[0].equals("wait")) {
			for (long end = System.currentTimeMillis() + (long) (Double.parseDouble(a[1]) * 1000); System.currentTimeMillis() < end; tick())
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
		} else if (a[0].equals("render")) {
			for (Entity e : level.m_142273_()) {
				var pose = new com.mojang.blaze3d.vertex.PoseStack();
				pose.m_85837_(e.x, e.y, e.z);
				((net.minecraft.client.renderer.entity.EntityRenderer) net.minecraft.client.Minecraft.m_91087_().renderers.get(e.m_6095_())).m_7392_(e, 0, 0, pose, null, 0xF000F0);
			}
		}
		tick();
	}

	public static void tick() {
		for (ServerLevel l : SERVER.m_129785_()) for (Entity e : l.m_142273_()) e.m_8119_();
		MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.TickEvent.ClientTickEvent());
	}
}
