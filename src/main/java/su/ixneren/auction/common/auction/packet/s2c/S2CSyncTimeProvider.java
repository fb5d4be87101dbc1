/*
 * Tells the elegant networking library that this provider stands for the S2CSyncTime packet class
 * and belongs to the mod id in Reference.MOD_ID.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import su.ixneren.auction.Reference;

@PacketProviderMark
public class S2CSyncTimeProvider implements IPacketProvider{
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return S2CSyncTime.class;
    }

    @Override
    public String modid() {
        return Reference.MOD_ID;
    }
}
