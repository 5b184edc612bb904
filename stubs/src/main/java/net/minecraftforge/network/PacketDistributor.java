// Stand-in: this process has one client, which every target reaches.
package net.minecraftforge.network;

public enum PacketDistributor {
	ALL, TRACKING_ENTITY_AND_SELF;

	public PacketDistributor noArg() { return this; }
	public PacketDistributor with(java.util.function.Supplier<?> target) { return this; }
}
