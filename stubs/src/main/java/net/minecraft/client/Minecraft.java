// Stand-in: the one client of this process.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.network.chat.Component;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Gui f_91065_ = new Gui();
	public final Map<Object, net.minecraft.client.renderer.entity.EntityRenderer<?>> renderers = new HashMap<>();
	private final BlockRenderDispatcher blocks = new BlockRenderDispatcher();
	private final BlockEntityRenderDispatcher blockEntities = new BlockEntityRenderDispatcher();
	private final SoundManager sounds = new SoundManager();

	public static Minecraft m_91087_() { return INSTANCE; }
	public BlockRenderDispatcher m_91289_() { return blocks; }
	public BlockEntityRenderDispatcher m_167982_() { return blockEntities; }
	public SoundManager m_91106_() { return sounds; }

	public static class Gui {
		public String last;

		public void m_93063_(Component c, boolean animate) { System.out.println(last = "[action bar] " + c); }
		public void chat(Component c) { System.out.println(last = "[chat] " + c); }
	}

	public static class SoundManager {
		public final Set<SoundInstance> playing = new HashSet<>();

		/**
		 * Only records and prints the sound; nothing is heard, and it stays listed until stopped.
		 */
		public void m_120367_(SoundInstance s) { playing.add(s); System.out.println("[sound] play " + s); }
		public void m_120399_(SoundInstance s) { playing.remove(s); System.out.println("[sound] stop " + s); }
	}
}
