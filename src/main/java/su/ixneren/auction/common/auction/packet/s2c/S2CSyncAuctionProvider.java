package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

/**
 * Registers S2CSyncAuction under the same "metaauction" mod id as the other providers in this
 * package.
 */
@PacketProviderMark
public class S2CSyncAuctionProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) S2CSyncAuction.class;
    }

    @Override
    public String modid() {
        return "metaauction";
    }
}
