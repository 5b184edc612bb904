// Stand-in.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text, Object[] args) {
	public static final Map<String, String> LANG = new HashMap<>();

	public static Component m_237113_(String text) { return new Component(text, null); }
	public static Component m_237115_(String key) { return new Component(key, new Object[0]); }
	public static Component m_237110_(String key, Object... args) { return new Component(key, args); }
	/**
	 * Minecraft's toString prints structure, not translated text.
	 */
	public String toString() { return args == null ? text : String.format(LANG.getOrDefault(text, text), args); }
}
