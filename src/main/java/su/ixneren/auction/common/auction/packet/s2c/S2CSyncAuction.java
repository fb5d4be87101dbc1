package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.auction.client.gui.GuiAuction;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionType;

@ElegantPacket
@Value
public class S2CSyncAuction implements ServerToClientPacket {
    AuctionType type;
    AuctionData data;

    @Override
    public void onReceive(Minecraft mc) {
        // Only an open auction screen of this type takes the data; otherwise the packet is dropped.
        if (mc.field_71462_r instanceof GuiAuction) {
            GuiAuction gui = (GuiAuction) mc.field_71462_r;
            if (gui.type == type)
                gui.setData(data);
        }
    }
}
