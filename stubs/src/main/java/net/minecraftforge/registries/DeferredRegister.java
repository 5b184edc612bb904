// Stand-in: the entries are made when the register is handed to the bus.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

public class DeferredRegister<T> {
	private final ForgeRegistries.Registry<T> registry;
	private final String modid;
	private final List<Runnable> entries = new ArrayList<>();

	private DeferredRegister(ForgeRegistries.Registry<T> r, String modid) { registry = r; this.modid = modid; }
	public static <T> DeferredRegister<T> create(ForgeRegistries.Registry<T> r, String modid) { return new DeferredRegister<>(r, modid); }
	/**
	 * Creates entries at once, ignoring the bus; Forge creates them on its registry event.
	 */
	public void register(net.minecraftforge.eventbus.api.IEventBus bus) { entries.forEach(Runnable::run); }

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		RegistryObject<I> o = new RegistryObject<>(new net.minecraft.resources.ResourceLocation(modid, name));
		entries.add(() -> o.value = registry.register(o.getId(), supplier.get()));
		return o;
	}
}
