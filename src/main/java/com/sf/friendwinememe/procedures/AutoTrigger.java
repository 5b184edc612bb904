/*
 * Starts the disguise effect once per entity, on the server, when an entity joins a level. Only
 * entities whose persistent data holds FriendWineMemeDuration but not yet FriendWineMemeStart are
 * handled. Each one gets a start timestamp, then clients tracking it (and the entity itself)
 * receive a transparency packet, plus a music packet when Config enables music. The stored start
 * key is the only guard against repeats, so any later join event for the same entity returns
 * early.
 */
package com.sf.friendwinememe.procedures;

import com.sf.friendwinememe.Config;
import com.sf.friendwinememe.entity.BlockDisguiseEntity;
import com.sf.friendwinememe.init.FriendWineMemeModNetwork;
import com.sf.friendwinememe.init.FriendWineMemeModSound;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "friendwinememe")
public class AutoTrigger {
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) return;
        if (!(event.getLevel() instanceof ServerLevel)) return;

        Entity entity = event.getEntity();
        CompoundTag data = entity.getPersistentData();

        // 必须有 FriendWineMemeDuration 才触发
        if (!data.m_128441_("FriendWineMemeDuration")) return;
        // 已经触发过的不重复
        if (data.m_128441_("FriendWineMemeStart")) return;

        long duration = data.m_128454_("FriendWineMemeDuration");
        long now = System.currentTimeMillis();
        // Written before any packet is sent, so that the start-key check above stops every later
        // trigger.
        data.m_128356_("FriendWineMemeStart", now);
        if (entity instanceof BlockDisguiseEntity disguise) disguise.setEffectStartMs(now);

        // Integer division truncates, so 2500 ms becomes 2 seconds; a stored duration of zero or
        // below is sent as -1.
        int durationSeconds = duration > 0 ? (int)(duration / 1000) : -1;
        FriendWineMemeModNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                new FriendWineMemeModNetwork.TransparencyEffectPacket(
                        entity.m_19879_(), durationSeconds, 0L));

        // 如果开启了音效，播放音乐

        if (Config.isPlayMusic()){
            // Reuses the same timestamp as the effect start, so the effect and the music share one
            // starting moment.
            if (entity instanceof BlockDisguiseEntity disguise) disguise.setMusicStartMs(now);
            FriendWineMemeModNetwork.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
                    new FriendWineMemeModNetwork.PlayMusicPacket(entity.m_20183_(), entity.m_19879_(), now, FriendWineMemeModSound.TRANSPARENCY_MODE_MUSIC.getId()));
        }
    }
}
