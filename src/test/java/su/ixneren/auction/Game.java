package su.ixneren.auction;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import cpw.mods.fml.common.Loader;

import hohserg.elegant.networking.api.ServerToClientPacket;
import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;

import su.ixneren.auction.common.auction.data.AuctionData;
import su.ixneren.auction.common.auction.data.AuctionState;
import su.ixneren.auction.common.auction.data.AuctionType;
import su.ixneren.auction.common.auction.data.AuctionTypeData;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.data.item.AuctionItemCommand;
import su.ixneren.auction.common.auction.data.item.AuctionItemStack;
import su.ixneren.lib.api.gui.utils.DrawLog;

/**
 * The game around the mod for the tests: the mod is loaded once through the Forge stand-in's
 * loader, the server's packets go through the bytes, and clicks, keys, ticks and frames reach the
 * open screen through the game loop.
 */
public final class Game {
    public static final Minecraft mc = start();
    public static final UUID SERVER = new UUID(0, 0);
    public static final UUID OTHER = UUID.nameUUIDFromBytes("Other".getBytes());

    private Game() {
    }

    private static Minecraft start() {
        Loader.loadMod(MetaAuction.class);
        return Minecraft.func_71410_x();
    }

    /** Closes the screen and forgets what was sent and drawn. */
    public static Minecraft reset() {
        mc.func_147108_a(null);
        Network.takeSent();
        DrawLog.clear();
        return mc;
    }

    public static void deliver(ServerToClientPacket packet) {
        Network.deliver(packet);
    }

    public static List<Object> sent() {
        return Network.takeSent();
    }

    /** One frame with the mouse at x, y; returns the plain texts it drew. */
    public static List<String> frame(int x, int y) {
        DrawLog.clear();
        mc.frame(x, y);
        return DrawLog.plainTexts();
    }

    public static List<String> frame() {
        return frame(0, 0);
    }

    /** The entries of one kind drawn in the last frame. */
    public static List<String> drawn(String kind) {
        return DrawLog.entries(kind).stream().map(e -> e.value).collect(Collectors.toList());
    }

    /** The button drawn in the last frame whose text starts with the prefix. */
    public static DrawLog.Entry button(String prefix) {
        DrawLog.Entry found = DrawLog.entries(DrawLog.BUTTON).stream()
                .filter(e -> e.value != null && e.value.startsWith(prefix))
                .findFirst().orElse(null);
        assertNotNull(found, "no button " + prefix + " in " + DrawLog.entries(DrawLog.BUTTON));
        return found;
    }

    /** Clicks the middle of an entry drawn in the last frame, then draws the frame that reacts. */
    public static List<String> click(DrawLog.Entry entry) {
        int x = (int) (entry.x + entry.w / 2), y = (int) (entry.y + entry.h / 2);
        mc.click(x, y);
        return frame(x, y);
    }

    public static void ticks(int count) {
        for (int i = 0; i < count; i++) {
            mc.tick();
        }
    }

    public static AuctionTypeData ticket(long timeStart, boolean purchased, boolean ended, String currency, int price, AuctionItem... items) {
        return new AuctionTypeData(timeStart, items, purchased, ended, currency, price);
    }

    public static AuctionItemStack stack(String id, int amount, String nbt) {
        return new AuctionItemStack(id, amount, nbt, new String[0], "", null);
    }

    public static AuctionItemCommand command(String id, String name, String... description) {
        return new AuctionItemCommand(id, name, description, "say " + id, 1, "metaauction:textures/info.png", "");
    }

    public static AuctionData.Product product(AuctionItem item, AuctionState state) {
        return new AuctionData.Product(item, 0, state);
    }

    public static AuctionData.Bet bet(long amount, UUID uuid, String name) {
        return new AuctionData.Bet(amount, uuid, name);
    }

    public static AuctionData auction(AuctionType type, long timeStart, long timeEnd, AuctionData.Product[] products, AuctionData.Bet... bets) {
        return new AuctionData(type, timeStart, timeEnd, false, "coins", 5, products, bets);
    }
}
