// Stand-in.
package net.minecraftforge.network;

public interface NetworkEvent {
	class Context {
		/**
		 * Runs work at once; Forge defers it to the main thread.
		 */
		public void enqueueWork(Runnable work) { work.run(); }
		public void setPacketHandled(boolean handled) {}
	}
}
