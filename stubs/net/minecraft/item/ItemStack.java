// Stand-in for Minecraft 1.7.10's ItemStack: item, amount, meta and NBT; display name and tooltip.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagString;

public class ItemStack {
    private final Item item;
    /** Stack size. */
    public int field_77994_a;
    private final int meta;
    private NBTTagCompound tag;

    public ItemStack(Item item, int amount, int meta) {
        this.item = item;
        this.field_77994_a = amount;
        this.meta = meta;
    }

    public ItemStack(Block block) {
        this(block.getItem(), 1, 0);
    }

    /** Sets the NBT. */
    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    /** Display name: the NBT display/Name where set, else the item's name. */
    public String func_82833_r() {
        if (tag != null && tag.getCompoundTag("display").getTag("Name") instanceof NBTTagString) {
            return tag.getCompoundTag("display").getString("Name");
        }
        return item.getName();
    }

    /** Tooltip lines: the display name, plus the registry id when advanced. */
    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        if (advanced) {
            lines.add(item.getRegistryName());
        }
        return lines;
    }
}
