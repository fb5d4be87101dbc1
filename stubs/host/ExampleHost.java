// The example: plays Forge and the game's server around the mod. Loads it through the Forge
// stand-in's loader, answers the client's time sync, opens the pick screen with three tickets of
// made-up data, draws one frame and prints what the screen drew and what the client sent.
package host;

import java.util.List;

import cpw.mods.fml.common.Loader;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.client.Minecraft;

import su.ixneren.auction.MetaAuction;
import su.ixneren.auction.common.auction.data.AuctionTypeData;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.data.item.AuctionItemCommand;
import su.ixneren.auction.common.auction.data.item.AuctionItemStack;
import su.ixneren.auction.common.auction.packet.c2s.C2SSyncTime;
import su.ixneren.auction.common.auction.packet.s2c.S2COpenPickAuction;
import su.ixneren.auction.common.auction.packet.s2c.S2CSyncTime;
import su.ixneren.lib.api.gui.utils.DrawLog;

public class ExampleHost {

    public static void main(String[] args) {
        Loader.loadMod(MetaAuction.class);
        Minecraft mc = Minecraft.func_71410_x();

        long now = System.currentTimeMillis();
        AuctionItem[] items = {
                new AuctionItemStack("minecraft:diamond:0", 16, "", new String[0], "#55FFFF", null),
                new AuctionItemStack("minecraft:golden_apple:1", 1, "{display:{Name:\"Яблоко удачи\"}}", new String[0], "", null),
                new AuctionItemCommand("vip", "VIP на 30 дней", new String[]{"Привилегия"}, "lp user {player} parent add vip", 1, "metaauction:textures/info.png", "")
        };
        Network.deliver(new S2COpenPickAuction(new AuctionTypeData[]{
                new AuctionTypeData(now - 60_000L, items, false, false, "coins", 5000),
                new AuctionTypeData(now - 60_000L, items, true, false, "gems", 50),
                new AuctionTypeData(now + 3_600_000L, new AuctionItem[0], false, false, "rubles", 199)
        }));

        List<Object> sent = Network.takeSent();
        for (Object packet : sent) {
            if (packet instanceof C2SSyncTime) {
                Network.deliver(new S2CSyncTime(((C2SSyncTime) packet).getLocalTime(), System.currentTimeMillis()));
            }
        }

        DrawLog.clear();
        mc.tick();
        mc.frame(0, 0);

        System.out.println("Open screen: " + mc.field_71462_r.getClass().getSimpleName());
        System.out.println("Drawn:");
        for (DrawLog.Entry entry : DrawLog.entries()) {
            if (!entry.kind.equals(DrawLog.SHADOW)) {
                System.out.printf("  %-7s %-40s at %.0f, %.0f%n", entry.kind, DrawLog.stripCodes(entry.value), entry.x, entry.y);
            }
        }
        sent.addAll(Network.takeSent());
        System.out.println("Sent by the client:");
        for (Object packet : sent) {
            System.out.println("  " + packet);
        }
    }

}
