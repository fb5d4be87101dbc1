/*
 * Registers S2CProcessPacket with the networking library under this mod's id, through the provider
 * marker annotation.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import su.ixneren.auction.Reference;

@PacketProviderMark
public class S2CProcessPacketProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CProcessPacket.class;
    }

    @Override
    public String modid() {
        // Returns the same shared mod id constant that S2CSyncAuctionProvider returns.
        return Reference.MOD_ID;
    }
}
