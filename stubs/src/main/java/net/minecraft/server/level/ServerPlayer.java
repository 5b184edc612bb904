// Stand-in.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * The inventory is a plain list of at most 36 stacks with no merging, unlike Minecraft's slotted
 * inventory.
 */
public class ServerPlayer extends net.minecraft.world.entity.Entity {
	private final Inventory inventory = new Inventory();
	public ItemStack dropped;

	public ServerPlayer(ServerLevel level) { super(null, level); }
	public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
	public Inventory m_150109_() { return inventory; }
	public void m_36176_(ItemStack stack, boolean randomly) { System.out.println("[drop] an item tagged " + (dropped = stack).m_41783_()); }
	public Vec3 m_146892_() { return new Vec3(x, y + 1.62, z); }
	public Vec3 m_20252_(float partialTick) { return new Vec3(0, 0, 1); }

	public void m_5661_(Component message, boolean actionBar) {
		if (actionBar) Minecraft.m_91087_().f_91065_.m_93063_(message, false);
		else Minecraft.m_91087_().f_91065_.chat(message);
	}

	public static class Inventory {
		public final List<ItemStack> f_35974_ = new ArrayList<>();

		public boolean m_36054_(ItemStack stack) { return f_35974_.size() < 36 && f_35974_.add(stack); }
	}
}
