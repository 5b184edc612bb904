/*
 * Registers the block_disguise entity type under the mod id, built from BlockDisguiseEntity's
 * constructor in the MISC category. On the client it binds BlockDisguiseRenderer to that type when
 * renderers are registered.
 */
package com.sf.friendwinememe.init;

import com.sf.friendwinememe.FriendWineMemeMod;
import com.sf.friendwinememe.entity.BlockDisguiseEntity;
import com.sf.friendwinememe.renderer.BlockDisguiseRenderer;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.*;

public class FriendWineMemeModEntity {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, FriendWineMemeMod.MODID);
	public static final RegistryObject<EntityType<BlockDisguiseEntity>> BLOCK_DISGUISE = REGISTRY.register("block_disguise",
			() -> EntityType.Builder.<BlockDisguiseEntity>m_20704_(BlockDisguiseEntity::new, MobCategory.MISC).m_20699_(1f, 1f).m_20712_("block_disguise"));

	/**
	 * Subscribed on the mod bus and only for the client dist, so a dedicated server does not
	 * register this renderer hookup.
	 */
	@Mod.EventBusSubscriber(modid = FriendWineMemeMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class Renderers {
		@SubscribeEvent
		public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
			// BLOCK_DISGUISE.get() is usable here because registry entries exist by the time this
			// event fires.
			event.registerEntityRenderer(BLOCK_DISGUISE.get(), BlockDisguiseRenderer::new);
		}
	}
}
