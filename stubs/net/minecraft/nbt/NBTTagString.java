// Stand-in for Minecraft 1.7.10's NBTTagString: a string tag.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String value;

    public NBTTagString(String value) {
        this.value = value;
    }

    public String getString() {
        return value;
    }
}
