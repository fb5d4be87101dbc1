package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class C2SBuyTicketProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // Registers the packet under the "metaauction" mod id, the same id every auction packet
        // provider uses.
        return C2SBuyTicket.class;
    }

    @Override
    public String modid() {
        return "metaauction";
    }
}
