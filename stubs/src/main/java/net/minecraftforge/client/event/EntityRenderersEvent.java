// Stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;

public interface EntityRenderersEvent {
	class RegisterRenderers {
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> p) {
			// Builds the renderer at once; Minecraft waits for resource reload.
			net.minecraft.client.Minecraft.m_91087_().renderers.put(type, p.m_174009_(new EntityRendererProvider.Context()));
		}
	}
}
