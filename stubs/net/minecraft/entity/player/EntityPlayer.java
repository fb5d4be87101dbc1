// Stand-in for Minecraft 1.7.10's EntityPlayer: a player with its UUID and name.
package net.minecraft.entity.player;

import java.util.UUID;

public class EntityPlayer {
    private final UUID uuid;
    private final String name;

    public EntityPlayer(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID func_110124_au() {
        return uuid;
    }
}
