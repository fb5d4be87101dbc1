package su.ixneren.auction.common.auction.packet.s2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class S2SSyncAuctionProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The raw cast lets the packet's class literal satisfy the bounded return type.
        return (Class) S2SSyncAuction.class;
    }

    @Override
    public String modid() {
        return "metaauction";
    }
}
