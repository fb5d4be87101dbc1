// Stand-in for Minecraft 1.7.10's NBTTagList: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    public void appendTag(NBTBase tag) {
        tags.add(tag);
    }
}
