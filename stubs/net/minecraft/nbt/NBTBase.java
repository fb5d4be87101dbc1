// Stand-in for Minecraft 1.7.10's NBTBase: the common type of NBT tags; toString gives the
// {Key:value} text form.
package net.minecraft.nbt;

public abstract class NBTBase {
}
