/*
 * Immutable client-to-server message holding one raw byte named type, not an AuctionType.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Value;

@ElegantPacket
@Value
@AllArgsConstructor
public class C2SSyncAuction implements ClientToServerPacket {

    byte type;

}
