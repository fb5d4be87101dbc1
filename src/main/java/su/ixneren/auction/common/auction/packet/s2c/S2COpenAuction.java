/*
 * Server-to-client packet that opens or refreshes the auction screen with one auction's data. A
 * screen already showing the same type keeps its state and only takes the new data. Otherwise the
 * client resynchronizes its clock and opens a fresh screen built from the data.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.auction.client.gui.GuiAuction;
import su.ixneren.auction.client.util.AuctionTimeUtils;
import su.ixneren.auction.common.auction.data.AuctionData;

@ElegantPacket
@Value
public class S2COpenAuction implements ServerToClientPacket {
    AuctionData data;

    @Override
    public void onReceive(Minecraft mc) {
        // An open auction screen of the same type is refreshed; anything else is replaced.
        if (mc.field_71462_r instanceof GuiAuction && ((GuiAuction) mc.field_71462_r).type == data.getType()) {
            GuiAuction gui = (GuiAuction) mc.field_71462_r;
            gui.setData(data);
        } else {
            // Resyncing only for a fresh screen means a refresh sends no time request, as the
            // screen tests expect.
            AuctionTimeUtils.syncTime();
            mc.func_147108_a(new GuiAuction(data));
        }
    }
}
