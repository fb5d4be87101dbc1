/*
 * Auction lot described by plain public fields (id, name, description, command, amount, icon,
 * badge color), filled by the no-arg or all-args constructor. Lombok's @Getter supplies
 * getBadgeColor for the interface.
 */
package su.ixneren.auction.common.auction.data.item;

import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.util.StatCollector;

import su.ixneren.component.mson.api.annotation.Mson;

@Getter
@Mson.Name("command")
@NoArgsConstructor
@AllArgsConstructor
public class AuctionItemCommand implements AuctionItem{

    public String id;
    public String name;
    public String[] description;
    public String command;
    public int amount;
    public String icon;
    public String badgeColor;

    @Override
    public String getIdentifier() {
        // The id gets a "command:" prefix, so id "vip" gives "command:vip" and a null id gives
        // "command:null".
        return "command:" + id;
    }

    @Override
    public String getDisplayName() {
        return StatCollector.func_74838_a(name);
    }

    @Override
    public void generateTooltip(List<String> tooltip) {
        // The display name always comes first; description lines follow in array order only when
        // the array is non-null and non-empty.
        tooltip.add(getDisplayName());

        if (description != null && description.length > 0)
            tooltip.addAll( Arrays.asList(description) );
    }
}
