// Stand-in for Minecraft 1.7.10's EntityClientPlayerMP: the client's own player, with its skin.
package net.minecraft.client.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

public class EntityClientPlayerMP extends EntityPlayer {
    private static final ResourceLocation DEFAULT_SKIN = new ResourceLocation("textures/entity/steve.png");

    public EntityClientPlayerMP(UUID uuid, String name) {
        super(uuid, name);
    }

    /** The skin texture; no skin is downloaded here, so it is the default one. */
    public ResourceLocation func_110306_p() {
        return DEFAULT_SKIN;
    }
}
