/*
 * Item that, when used on a block, asks BlockTransformHelper on the server to turn that block into
 * a disguise. The duration is read from the stack's tag, and a failure reason from the helper is
 * shown to the player.
 */
package com.sf.friendwinememe.item;

import com.sf.friendwinememe.procedures.BlockTransformHelper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class TransparencyModeItem extends Item {
	public TransparencyModeItem() {
		super(new Item.Properties().m_41487_(1));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// When the level's f_46443_ flag is set it returns here, so only the other side reaches
		// the ServerLevel cast below.
		if (context.m_43725_().f_46443_) return InteractionResult.m_19078_(true);
		// No tag gives 0 seconds, which never expires.
		CompoundTag tag = context.m_43722_().m_41783_();
		long seconds = tag == null ? 0 : tag.m_128451_("FriendWineMemeDurationSeconds");
		// The seconds are a long before the multiplication, so for example 7 gives 7000 ms and a
		// large count cannot overflow int.
		BlockTransformHelper.TransformResult result = BlockTransformHelper.tryTransform((ServerLevel) context.m_43725_(), context.m_8083_(), seconds * 1000);
		if (!result.isSuccess() && context.m_43723_() != null) context.m_43723_().m_5661_(Component.m_237113_(result.failReason), true);
		return result.isSuccess() ? InteractionResult.m_19078_(false) : InteractionResult.FAIL;
	}
}
