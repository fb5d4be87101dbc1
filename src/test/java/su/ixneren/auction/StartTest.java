/*
 * Smoke test of loading the mod: the injected proxy must be the client one, exactly thirteen
 * packet classes must be registered under the mod id, and a spawned notification must appear in
 * the next frame.
 */
package su.ixneren.auction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import hohserg.elegant.networking.impl.Registry;

import su.ixneren.auction.client.notify.render.NotifyRenderData;
import su.ixneren.auction.proxy.ClientProxy;

class StartTest {

    @Test
    void loadedModRegistersItsPacketsAndDrawsNotificationsOnTheHud() {
        Game.reset();
        assertTrue(MetaAuction.proxy instanceof ClientProxy);
        assertEquals(13, Registry.getPacketClassNames(Reference.MOD_ID).size());

        new NotifyRenderData("Заголовок", "Сообщение").spawn();
        assertTrue(Game.frame().contains("Заголовок"));
    }
}
