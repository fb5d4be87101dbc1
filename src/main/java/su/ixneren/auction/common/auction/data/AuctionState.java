/*
 * Lists the states an auction product can be in. Each constant builds the key
 * "meta.auction.state.<id>.name" from its lower-case name and passes it to StatCollector.
 */
package su.ixneren.auction.common.auction.data;

import net.minecraft.util.StatCollector;

public enum AuctionState {

    PROCESS,
    WAIT,
    END;

    public final static AuctionState[] VALUES = values();

    public final String id = name().toLowerCase();

    public String getUnlocalizedName() {
        return "meta.auction.state." + id + ".name";
    }

    public String getLocalizedName() {
        return StatCollector.func_74838_a(getUnlocalizedName());
    }

}
