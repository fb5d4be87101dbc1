// Stand-in for Minecraft 1.7.10's Block: a block type and the item that stands for it.
package net.minecraft.block;

import net.minecraft.item.Item;

public class Block {
    private final Item item;

    public Block(String registryName, String name) {
        this.item = new Item(registryName, name);
    }

    public Item getItem() {
        return item;
    }
}
