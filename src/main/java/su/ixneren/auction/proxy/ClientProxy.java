/*
 * Client-side proxy: it runs the shared init, then registers on Forge's event bus the listener
 * that draws notifications on the HUD.
 */
package su.ixneren.auction.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraftforge.common.MinecraftForge;

import su.ixneren.auction.client.notify.listener.NotifyClientForgeListener;

public class ClientProxy extends ServerProxy {

    @Override
    public void init(FMLInitializationEvent event) {
        super.init(event);
        MinecraftForge.EVENT_BUS.register(new NotifyClientForgeListener());
    }

}
