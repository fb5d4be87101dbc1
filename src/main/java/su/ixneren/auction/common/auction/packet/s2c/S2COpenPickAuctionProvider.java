/*
 * Registers the S2COpenPickAuction packet class with the networking library under
 * Reference.MOD_ID, so the library can look up and route that packet type.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import su.ixneren.auction.Reference;

@PacketProviderMark
public class S2COpenPickAuctionProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2COpenPickAuction.class;
    }

    @Override
    public String modid() {
        return Reference.MOD_ID;
    }
}
