// Stand-in for Minecraft 1.7.10's TextureManager: binding a texture records which one is bound.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public ResourceLocation boundTexture;

    /** Binds the texture. */
    public void func_110577_a(ResourceLocation location) {
        boundTexture = location;
    }
}
