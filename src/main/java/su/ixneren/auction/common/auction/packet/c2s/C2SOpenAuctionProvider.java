/*
 * Provider marked with @PacketProviderMark that ties the C2SOpenAuction packet class to
 * Reference.MOD_ID. It keeps no state, and both methods return constants.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import su.ixneren.auction.Reference;

@PacketProviderMark
public class C2SOpenAuctionProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return C2SOpenAuction.class;
    }

    @Override
    public String modid() {
        return Reference.MOD_ID;
    }
}
