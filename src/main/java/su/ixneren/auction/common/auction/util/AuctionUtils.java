/*
 * Builds an ItemStack from a "modid:name:meta" id, a count and an optional NBT string. Any failure
 * is logged and falls back to a stack of Blocks.field_150346_d, so callers never receive null.
 */
package su.ixneren.auction.common.auction.util;

import cpw.mods.fml.common.registry.GameRegistry;

import lombok.experimental.UtilityClass;
import lombok.extern.log4j.Log4j2;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;

@UtilityClass
@Log4j2
public class AuctionUtils {

    public static ItemStack parseItemStack(String id, int amount, String nbt){
        try {
            // An id such as "modid:name:0" splits into three parts; an id with no colon makes
            // idSplit[1] throw, and the outer catch handles it.
            String[] idSplit = id.split(":");
            Item item = GameRegistry.findItem(idSplit[0], idSplit[1]);

            // Two-part ids and unknown items are rejected here, even though the lookup above only
            // needs the first two parts.
            if (idSplit.length == 3 && item != null) {
                ItemStack itemStack = new ItemStack(item, amount, Integer.parseInt(idSplit[2]));

                if(nbt != null && !nbt.isEmpty())
                    try {
                        NBTTagCompound nbtTagCompound = (NBTTagCompound) JsonToNBT.func_150315_a(nbt);

                        if(nbtTagCompound != null)
                            itemStack.func_77982_d(nbtTagCompound);
                    } catch (Exception ignored) {
                        log.error("Error while parsing NBT for item {}, nbt {}", id, nbt);
                    }

                return itemStack;
            } else {
                log.error("ItemStackUtils: Invalid item id: {}", id);
            }
        } catch (Throwable th) {
            log.error("Ошибка распарса айтемстака: {} {} {}", id, nbt, amount, th);
        }

        return new ItemStack(Blocks.field_150346_d);
    }

}
