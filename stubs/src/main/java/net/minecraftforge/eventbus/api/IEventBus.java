// Stand-in.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;

public class IEventBus {
	private final List<Method> listeners = new ArrayList<>();

	public void register(Class<?> c) { for (Method m : c.getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) listeners.add(m); }

	/**
	 * Listeners run in registration order; Forge's bus also orders by priority.
	 */
	public void post(Object event) {
		for (Method m : listeners) try {
			if (m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e.getCause());
		}
	}
}
