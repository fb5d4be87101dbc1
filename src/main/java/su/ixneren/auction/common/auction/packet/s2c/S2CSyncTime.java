/*
 * Carries a pair of longs, localTime and serverTime, from server to client; when it arrives on the
 * client, both go unchanged to AuctionTimeUtils.onSync.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;

import su.ixneren.auction.client.util.AuctionTimeUtils;

@Data
@ElegantPacket
public final class S2CSyncTime implements ServerToClientPacket {

    private final long localTime;
    private final long serverTime;

    @Override
    public void onReceive(Minecraft mc) {
        AuctionTimeUtils.onSync(localTime, serverTime);
    }

}
