/*
 * Server-to-client packet for a general notification whose title, body and lifetime all come from
 * the server and go unchanged into a notification spawned on receipt.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.auction.client.notify.render.NotifyRenderData;

@ElegantPacket
@Value
public class S2CNotify implements ServerToClientPacket {
    String title;
    String message;
    long timeLife;

    @Override
    public void onReceive(Minecraft mc) {
        new NotifyRenderData(title, message, timeLife).spawn();
    }
}
