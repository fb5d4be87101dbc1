// Stand-in for Minecraft 1.7.10's NBTTagList: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    public void appendTag(NBTBase tag) {
        tags.add(tag);
    }

    public NBTBase get(int index) {
        return tags.get(index);
    }

    public int tagCount() {
        return tags.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < tags.size(); i++) {
            sb.append(i == 0 ? "" : ",").append(i).append(':').append(tags.get(i));
        }
        return sb.append(']').toString();
    }
}
