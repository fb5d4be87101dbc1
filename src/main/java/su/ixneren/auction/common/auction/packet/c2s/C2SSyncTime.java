/*
 * Immutable client-to-server message carrying a single long, localTime, with Lombok value
 * semantics.
 */
package su.ixneren.auction.common.auction.packet.c2s;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Value;

@ElegantPacket
@Value
@AllArgsConstructor
public class C2SSyncTime implements ClientToServerPacket {

    long localTime;

}
