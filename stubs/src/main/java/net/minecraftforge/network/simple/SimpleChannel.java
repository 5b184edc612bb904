// Stand-in: this process's client decodes and handles each message.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Each send encodes, decodes and handles at once in this process, ignoring target and index; Forge
 * sends bytes to the other side.
 */
public class SimpleChannel {
	private final Map<Class<?>, Object[]> messages = new HashMap<>();
	public Object last;

	public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, new Object[] {encoder, decoder, handler});
	}

	@SuppressWarnings("unchecked")
	public void send(net.minecraftforge.network.PacketDistributor target, Object message) {
		Object[] m = messages.get(message.getClass());
		FriendlyByteBuf buf = new FriendlyByteBuf();
		((BiConsumer<Object, FriendlyByteBuf>) m[0]).accept(message, buf);
		System.out.println("[packet] " + (last = ((Function<FriendlyByteBuf, ?>) m[1]).apply(buf)));
		((BiConsumer<Object, Supplier<NetworkEvent.Context>>) m[2]).accept(last, NetworkEvent.Context::new);
	}
}
