// Stand-in for Minecraft 1.7.10's NBTTagCompound: named tags in insertion order.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public void setTag(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    /** The tag, or null. */
    public NBTBase getTag(String key) {
        return tags.get(key);
    }

    /** The string under key, or "" when there is none. */
    public String getString(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).getString() : "";
    }

    /** The compound under key, or a new empty one when there is none. */
    public NBTTagCompound getCompoundTag(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }
}
