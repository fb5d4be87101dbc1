/*
 * Estimates how far the server clock is from the local clock, so countdowns match the server.
 * `syncTime` sends the local send time, and `onSync` is expected to receive that timestamp back
 * with the server's time. `currentTimeMillis` adds the stored offset, which is 0 until the first
 * sync.
 */
package su.ixneren.auction.client.util;

import lombok.experimental.UtilityClass;

import org.lwjgl.input.Keyboard;

import su.ixneren.auction.common.auction.packet.c2s.C2SSyncTime;

@UtilityClass
public class AuctionTimeUtils {

    private long diff;

    public void onSync(long timestamp, long serverTime) {
        // Example: sent at 1000, reply at 1100 with server time 5000. The round trip is 100, ping
        // is 50, adjusted server time is 5050, and diff is 3950.
        long roundTripTime = System.currentTimeMillis() - timestamp;
        // Half the round trip approximates the one-way latency
        long ping = roundTripTime / 2;
        long adjustedServerTime = serverTime + ping;
        diff = adjustedServerTime - System.currentTimeMillis();

        // Debug output only while left shift is held.
        if (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) {
            System.out.println("RoundTripTime: " + roundTripTime + " ms");
            System.out.println("Ping: " + ping + " ms");
            System.out.println("Diff: " + diff + " ms");
        }
    }


    public long currentTimeMillis() {
        return System.currentTimeMillis() + diff;
    }

    public void syncTime() {
        new C2SSyncTime(System.currentTimeMillis()).sendToServer();
    }

}
