/*
 * Server-to-client packet carrying an array of AuctionTypeData. On receipt it either refreshes an
 * already open GuiPickAuction or syncs time and opens a new one.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.auction.client.gui.GuiPickAuction;
import su.ixneren.auction.client.util.AuctionTimeUtils;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.AuctionTypeData;

@ElegantPacket
@Value
public class S2COpenPickAuction implements ServerToClientPacket {
    AuctionTypeData[] data;

    @Override
    public void onReceive(Minecraft mc) {
        // The else below pairs with the inner if, so a packet whose array length differs from
        // AuctionType.VALUES does nothing at all.
        if (data.length == AuctionType.VALUES.length)
            if (mc.field_71462_r instanceof GuiPickAuction) {
                GuiPickAuction gui = (GuiPickAuction) mc.field_71462_r;
                gui.setData(data);
            } else {
                AuctionTimeUtils.syncTime();
                mc.func_147108_a(new GuiPickAuction(data));
            }
    }
}
