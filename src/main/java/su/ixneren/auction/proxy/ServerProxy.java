/*
 * Shared proxy whose init does nothing; the client subclass adds its setup.
 */
package su.ixneren.auction.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;

public class ServerProxy {

    public void init(FMLInitializationEvent event) {
    }

}
