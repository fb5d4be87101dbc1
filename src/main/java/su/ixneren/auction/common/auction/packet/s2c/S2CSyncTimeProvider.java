package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

/**
 * Registers S2CSyncTime as a packet under the "metaauction" mod id.
 */
@PacketProviderMark
public class S2CSyncTimeProvider implements IPacketProvider{
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // Casting through the raw Class lets the class literal be returned as the wildcard type.
        return (Class<? extends IByteBufSerializable>) (Class) S2CSyncTime.class;
    }

    @Override
    public String modid() {
        return "metaauction";
    }
}
