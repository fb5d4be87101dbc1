/*
 * Lists the auction types. Each constant builds the key "meta.auction.type.<id>.name" from its
 * lower-case name and passes it to StatCollector.
 */
package su.ixneren.auction.common.auction.data;

import net.minecraft.util.StatCollector;

public enum AuctionType {

    ECONOMY,
    STANDARD,
    PREMIUM,
    ;

    public final static AuctionType[] VALUES = values();

    public final String id = name().toLowerCase();

    public String getUnlocalizedName() {
        return "meta.auction.type." + id + ".name";
    }

    public String getLocalizedName() {
        return StatCollector.func_74838_a(getUnlocalizedName());
    }

}
