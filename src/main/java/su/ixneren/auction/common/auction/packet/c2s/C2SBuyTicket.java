/*
 * Client-to-server request to buy a ticket for one auction type; the pick screen sends it after
 * its confirmation pane is accepted.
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
public class C2SBuyTicket implements ClientToServerPacket {

    AuctionType type;

}
