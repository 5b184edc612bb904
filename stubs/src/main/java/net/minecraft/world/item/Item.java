// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;

public class Item {
	/**
	 * Properties are ignored, unlike Minecraft's Item.
	 */
	public Item(Properties p) {}
	public InteractionResult m_6225_(net.minecraft.world.item.context.UseOnContext c) { return InteractionResult.PASS; }

	public static class Properties {
		public Properties m_41487_(int maxStackSize) { return this; }
	}
}
