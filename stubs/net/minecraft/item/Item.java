// Stand-in for Minecraft 1.7.10's Item: an item type with its registry id (e.g. "minecraft:diamond")
// and its English name.
package net.minecraft.item;

public class Item {
    private final String registryName;
    private final String name;

    public Item(String registryName, String name) {
        this.registryName = registryName;
        this.name = name;
    }

    public String getRegistryName() {
        return registryName;
    }

    public String getName() {
        return name;
    }
}
