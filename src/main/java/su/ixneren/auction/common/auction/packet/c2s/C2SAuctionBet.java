/*
 * Immutable client-to-server bet message holding an auction type, an item identifier and two long
 * bet values, with getters from Lombok @Value.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Value;

import su.ixneren.auction.common.auction.data.AuctionType;

@ElegantPacket
@Value
@AllArgsConstructor
public class C2SAuctionBet implements ClientToServerPacket {

    AuctionType type;
    String itemIdentifier;
    long lastBet, newBet;

}
