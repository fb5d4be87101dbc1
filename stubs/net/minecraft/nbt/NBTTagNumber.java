// Stand-in for Minecraft 1.7.10's numeric tags (NBTTagByte, Short, Int, Long, Float, Double) in one
// class: the number keeps its Java type (Byte, Short, Integer, Long, Float, Double).
package net.minecraft.nbt;

public class NBTTagNumber extends NBTBase {
    private final Number value;

    public NBTTagNumber(Number value) {
        this.value = value;
    }
}
