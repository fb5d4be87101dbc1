package su.ixneren.auction.common.auction.packet.s2s;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;

import lombok.AllArgsConstructor;
import lombok.Value;

import su.ixneren.auction.common.auction.data.AuctionType;

/**
 * Passed between servers only. The client registers it so it can be serialized, but never
 * handles it.
 */
@ElegantPacket
@Value
@AllArgsConstructor
public class S2SSyncAuction implements IByteBufSerializable {

    AuctionType type;
    byte[] data;

}
