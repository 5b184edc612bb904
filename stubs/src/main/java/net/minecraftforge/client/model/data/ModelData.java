// Stand-in.
package net.minecraftforge.client.model.data;

public interface ModelData {
	ModelData EMPTY = new ModelData() {};
}
