// Stand-in: the values live in memory.
package net.minecraftforge.common;

/**
 * Paths and ranges are ignored and nothing reaches a file, unlike Forge.
 */
public class ForgeConfigSpec {
	public void save() {}

	public static class Builder {
		public <T> ConfigValue<T> define(String path, T value) { return new ConfigValue<>(value); }
		public ConfigValue<Double> defineInRange(String path, double value, double min, double max) { return define(path, value); }
		public ConfigValue<Integer> defineInRange(String path, int value, int min, int max) { return define(path, value); }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
	}

	public static class ConfigValue<T> {
		private T value;

		ConfigValue(T value) { this.value = value; }
		public T get() { return value; }
		public void set(T v) { value = v; }
	}
}
