/*
 * Registers S2CSyncAuction with the networking library for this mod, in the same form as the
 * S2CProcessPacket provider; only the returned packet class differs.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import su.ixneren.auction.Reference;

@PacketProviderMark
public class S2CSyncAuctionProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CSyncAuction.class;
    }

    @Override
    public String modid() {
        return Reference.MOD_ID;
    }
}
