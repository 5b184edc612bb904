/*
 * Registers the single transparency_mode item, created through TransparencyModeItem's constructor
 * when the item registry fires.
 */
package com.sf.friendwinememe.init;

import com.sf.friendwinememe.FriendWineMemeMod;
import com.sf.friendwinememe.item.TransparencyModeItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.*;

public class FriendWineMemeModItem {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, FriendWineMemeMod.MODID);
	public static final RegistryObject<Item> TRANSPARENCY_MODE = REGISTRY.register("transparency_mode", TransparencyModeItem::new);
}
