// Stand-in for Minecraft 1.7.10's Blocks: the vanilla block the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;

public final class Blocks {
    /** Dirt. */
    public static final Block field_150346_d = new Block("minecraft:dirt", "Dirt");

    private Blocks() {}
}
