/*
 * Auction lot backed by an ItemStack built from id, amount and nbt. getStack parses the stack once
 * and caches it, and both the display name and the tooltip read from that cached stack.
 */
package su.ixneren.auction.common.auction.data.item;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import su.ixneren.auction.common.auction.util.AuctionUtils;
import su.ixneren.component.mson.api.annotation.Mson;

@Getter
@Mson.Name("stack")
@NoArgsConstructor
@AllArgsConstructor
public class AuctionItemStack implements AuctionItem{

    public String id;
    public int amount;
    public String nbt;
    public String[] description;
    public String badgeColor;

    /**
     * Cache filled by getStack; being transient, it is left out of Java serialization.
     */
    private transient ItemStack stack;

    @Override
    public String getIdentifier(){
        // The nbt text enters only through its hashCode, and null nbt hashes to 0, so id "x" with
        // no nbt yields "stack:x:0".
        return "stack:" + id + ":" + Objects.hashCode(nbt);
    }

    @Override
    public String getDisplayName() {
        return getStack().func_82833_r();
    }

    @Override
    public void generateTooltip(List<String> tooltip) {
        // The stack's own lines come first, built from fields of the client Minecraft instance, so
        // this needs the client side; description lines are appended after.
        tooltip.addAll(
                getStack().func_82840_a(
                    Minecraft.func_71410_x().field_71439_g,
                    Minecraft.func_71410_x().field_71474_y.field_82882_x
                )
        );

        if (description != null && description.length > 0)
            tooltip.addAll(Arrays.asList(description));
    }

    // Parsed lazily and cached
    public ItemStack getStack() {
        // Once set, the cache ignores later changes to id, amount or nbt; a null parse result is
        // simply parsed again on the next call.
        if (stack == null) {
            stack = AuctionUtils.parseItemStack(id, amount, nbt);
        }
        return stack;
    }
}
