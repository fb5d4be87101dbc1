/*
 * Server-to-client packet carrying one error text, which the client shows as a notification under
 * a fixed error title.
 */
package su.ixneren.auction.common.auction.packet.s2c;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import su.ixneren.auction.client.notify.render.NotifyRenderData;

@ElegantPacket
@Value
public class S2CErrorAuction implements ServerToClientPacket {
    /**
     * Only the body travels; the title is fixed on the client.
     */
    String message;

    @Override
    public void onReceive(Minecraft mc) {
        // Shown as a notification with the default life.
        new NotifyRenderData("Ошибка", message).spawn();
    }
}
