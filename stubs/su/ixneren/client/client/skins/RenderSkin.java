// Stand-in for the client's skin service (found by reflection): the skin texture of a player,
// by name or UUID string.
package su.ixneren.client.client.skins;

import net.minecraft.util.ResourceLocation;

public class RenderSkin {
    public RenderSkin() {
    }

    /** The skin of the player with this key (name, or UUID string when skins go by UUID). */
    public ResourceLocation getSkin(String key) {
        return new ResourceLocation("skins/" + key);
    }
}
