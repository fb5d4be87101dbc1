/*
 * Drives the client through server-to-client packets and checks the texts the next drawn frame
 * shows. It also round-trips packets through their registered serializers. Each client test starts
 * with Game.reset(). Packets go through Network.deliver, which writes the packet to bytes,
 * rebuilds it and runs onReceive, so every check also covers the encoding. The time-sync test
 * changes the clock that AuctionTimeUtils reports, and its finally block puts it back before
 * leaving. The last two tests skip the client and compare a packet read back from Network.toBytes
 * with the one written.
 */
package su.ixneren.auction.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import hohserg.elegant.networking.impl.Network;

import su.ixneren.auction.Game;
import su.ixneren.auction.client.gui.GuiPickAuction;
import su.ixneren.auction.client.util.AuctionTimeUtils;
import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionState;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.AuctionTypeData;
import su.ixneren.auction.common.auction.data.item.AuctionItemCommand;
import su.ixneren.auction.common.auction.data.item.AuctionItemStack;
import su.ixneren.auction.common.auction.packet.c2s.C2SSyncTime;
import su.ixneren.auction.common.auction.packet.s2c.S2CErrorAuction;
import su.ixneren.auction.common.auction.packet.s2c.S2CNotify;
import su.ixneren.auction.common.auction.packet.s2c.S2COpenPickAuction;
import su.ixneren.auction.common.auction.packet.s2c.S2CSyncAuction;
import su.ixneren.auction.common.auction.packet.s2c.S2CSyncTime;
import su.ixneren.auction.common.auction.packet.s2s.S2SSyncAuction;

class PacketJobsTest {

    /**
     * Puts the client on the pick screen with three copies of one ticket whose start is timeStart,
     * so the countdowns on that screen count to that instant.
     */
    private static void openPick(long timeStart) {
        AuctionTypeData t = Game.ticket(timeStart, false, false, "coins", 1);
        Game.deliver(new S2COpenPickAuction(new AuctionTypeData[]{t, t, t}));
    }

    @Test
    void serverTimeShiftsTheClockTheCountdownsRead() {
        Game.reset();
        // Start is two hours (7,200,000 ms) after the client's clock, so the countdown reads just
        // under 02:00:00; a few seconds later that is 01:59:5x, the prefix checked below.
        openPick(AuctionTimeUtils.currentTimeMillis() + 7_200_000L);
        Game.frame();
        Game.button("01:59:5");
        // Drawing the pick screen made the client send packets, and the first is expected to be a
        // C2SSyncTime; any other type makes the cast fail. Its local time is echoed back in the
        // reply below.
        C2SSyncTime sync = (C2SSyncTime) Game.sent().get(0);
        try {
            // A server time one hour ahead of the local clock moves the client's clock forward by
            // 3,600,000 ms, within the 1,000 ms allowed for time spent between calls.
            Game.deliver(new S2CSyncTime(sync.getLocalTime(), System.currentTimeMillis() + 3_600_000L));
            assertEquals(3_600_000L, AuctionTimeUtils.currentTimeMillis() - System.currentTimeMillis(), 1000);
            Game.frame();
            // The ticket's start did not move, so the remaining time drops by the hour: 2 h − 1 h
            // leaves 00:59:5x.
            Game.button("00:59:5");
        } finally {
            // Echoing now as both times sets the shift back to zero, so later tests read the real
            // clock; it sits in finally so that a failed assert does not leave the clock an hour
            // ahead.
            long now = System.currentTimeMillis();
            Game.deliver(new S2CSyncTime(now, now));
            Game.reset();
        }
    }

    @Test
    void notifyShowsOnHudAndOverMetaScreensThenLeaves() throws InterruptedException {
        Game.reset();
        // The third argument is passed on as it stands; the 700 ms sleep below relies on the
        // notice being gone by then.
        Game.deliver(new S2CNotify("T-NET notify", "T-NET text", 50));
        List<String> hud = Game.frame();
        assertTrue(hud.contains("T-NET notify") && hud.contains("T-NET text"), hud.toString());

        // Start 1 lies long in the past. With the pick screen open, the notice must be drawn
        // exactly once, not both by the HUD and over the screen.
        openPick(1);
        assertTrue(Game.mc.field_71462_r instanceof GuiPickAuction);
        assertEquals(1, Collections.frequency(Game.frame(), "T-NET notify"));

        Thread.sleep(700);
        assertFalse(Game.frame().contains("T-NET notify"));
        Game.reset();
    }

    @Test
    void serverErrorIsShownAsErrorNotification() {
        Game.reset();
        Game.deliver(new S2CErrorAuction("T-NET сбой"));
        List<String> texts = Game.frame();
        // The heading string must be drawn right before the message. If the message is missing,
        // indexOf gives −1 and get(−2) throws IndexOutOfBoundsException instead of failing the
        // assert.
        assertEquals("Ошибка", texts.get(texts.indexOf("T-NET сбой") - 1));
    }

    @Test
    void wrappedPacketIsRebuiltAndRun() {
        Game.reset();
        // The packet's bytes travel inside an S2CProcessPacket, which must rebuild the notify
        // packet by class name and run it; both texts appear only if that worked.
        Network.deliverWrapped(new S2CNotify("T-NET wrapped", "T-NET inner", 50));
        List<String> texts = Game.frame();
        assertTrue(texts.contains("T-NET wrapped") && texts.contains("T-NET inner"), texts.toString());
    }

    @Test
    void serverToServerSyncCrossesIntact() {
        // The payload holds a negative byte, a zero and the largest byte, so sign handling is
        // covered; the comparison relies on S2SSyncAuction's equals.
        S2SSyncAuction sent = new S2SSyncAuction(AuctionType.PREMIUM, new byte[]{1, -2, 0, 127});
        assertEquals(sent, Network.fromBytes(S2SSyncAuction.class.getName(), Network.toBytes(sent)));
    }

    @Test
    void auctionDataWithBothItemKindsCrossesIntact() {
        // One product of each item kind, with different sold counts and states, plus two bets, so
        // both item branches of the serializer are written and read.
        AuctionData data = new AuctionData(AuctionType.PREMIUM, 11L, 22L, true, "gems", 7,
                new AuctionData.Product[]{
                        new AuctionData.Product(new AuctionItemStack("minecraft:diamond:0", 3, "{display:{Name:\"Меч\"}}",
                                new String[]{"d1", "d2"}, "#55FFFF", null), 4, AuctionState.WAIT),
                        new AuctionData.Product(new AuctionItemCommand("vip", "VIP", new String[]{"c1"}, "say vip", 2,
                                "metaauction:textures/info.png", "#FF5555"), 5, AuctionState.END)},
                new AuctionData.Bet[]{Game.bet(120, Game.OTHER, "Other"), Game.bet(100, Game.SERVER, "Server")});
        // The packet's type STANDARD differs from the data's PREMIUM, so a swap of the two fields
        // would fail the first assert.
        S2CSyncAuction sent = new S2CSyncAuction(AuctionType.STANDARD, data);
        S2CSyncAuction read = (S2CSyncAuction) Network.fromBytes(S2CSyncAuction.class.getName(), Network.toBytes(sent));
        assertEquals(AuctionType.STANDARD, read.getType());
        assertEquals(fields(data), fields(read.getData()));
    }

    /**
     * Flattens an auction into a list whose equals compares contents. Arrays go through
     * Arrays.asList, so descriptions and bets are compared element by element, and bets rely on
     * Bet's equals. Each item's class is listed, so a stack read back as a command fails even
     * where the shared values match.
     */
    private static List<Object> fields(AuctionData d) {
        List<Object> out = new ArrayList<>(Arrays.asList(d.getType(), d.getTimeStart(), d.getTimeEnd(), d.isEnded(),
                d.getCurrency(), d.getMinPercentUpBet(), Arrays.asList(d.getBets())));
        for (AuctionData.Product p : d.getProducts()) {
            out.addAll(Arrays.asList(p.getSold(), p.getState(), p.getItem().getClass()));
            if (p.getItem() instanceof AuctionItemStack) {
                AuctionItemStack s = (AuctionItemStack) p.getItem();
                out.addAll(Arrays.asList(s.id, s.amount, s.nbt, Arrays.asList(s.description), s.badgeColor));
            } else {
                AuctionItemCommand c = (AuctionItemCommand) p.getItem();
                out.addAll(Arrays.asList(c.id, c.name, Arrays.asList(c.description), c.command, c.amount, c.icon, c.badgeColor));
            }
        }
        return out;
    }
}
