/*
 * Looks up a player's skin texture through a RenderSkin class reached by reflection and draws the
 * 8×8 face region from it. The three static fields are resolved once when the class loads. A
 * failed lookup prints its stack trace and leaves null or false, which makes getSkin0 return null
 * and renderHead draw a red square instead. In the developer environment the skin comes from mc's
 * own field_71439_g.
 */
package su.ixneren.auction.client.util;

import cpw.mods.fml.common.Loader;

import java.awt.Color;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import lombok.experimental.UtilityClass;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.MetaLib;
import su.ixneren.lib.api.gui.utils.RenderUtils;

@UtilityClass
public class SkinUtils {

    /**
     * These initializers run in declaration order when the class loads; each one catches its own
     * failure, so one failing does not stop the others.
     */
    private static final Object renderSkinInstance = collectRenderSkinInstance();
    private static final Method getSkinMethod = collectGetSkinMethod();
    private static final boolean skinAndCapeUuid = collectSkinAndCapeUuid();

    public void renderHead(UUID player, String name, float x, float y, float size) {
        ResourceLocation skin = getSkin(player, name);
        if(skin == null) {
            RenderUtils.drawColoredRectWidthHeight(x, y, size, size, Color.RED);
            return;
        }

        Minecraft.func_71410_x().func_110434_K().func_110577_a(skin);

        boolean skinPort = Loader.isModLoaded("SkinPort") || Loader.isModLoaded("metaskins");
        GL11.glPushMatrix();

        GL11.glTranslatef(x, y, 0);
        // SkinPort-style skins are 64x64, legacy ones 64x32
        RenderUtils.drawSelectedPart(0, 0, 8, 8, 8, 8, size, size, 64, skinPort ? 64 : 32);

        GL11.glPopMatrix();
    }

    public ResourceLocation getSkin(UUID uuid, String username) {
        if(MetaLib.DEVELOPER_ENVIRONMENT) {
            return Minecraft.func_71410_x().field_71439_g.func_110306_p();
        }
        return getSkin0(uuid, username);
    }

    private ResourceLocation getSkin0(UUID uuid, String username) {
        try {
            if (renderSkinInstance == null || getSkinMethod == null) return null;

            // skinAndCapeUuid chooses the lookup key: uuid.toString() or username. A null uuid in
            // UUID mode throws a NullPointerException, which the catch below turns into null.
            String key = skinAndCapeUuid ? uuid.toString() : username;
            return (ResourceLocation) getSkinMethod.invoke(renderSkinInstance, key);
        } catch (Throwable e) {
            e.printStackTrace(System.err);
            return null;
        }
    }

    private boolean collectSkinAndCapeUuid() {
        try {
            Class<?> metaClientConfigClass = Class.forName("su.ixneren.client.client.config.MetaClientConfig");
            Field skinAndCapeUuidField = metaClientConfigClass.getField("SKIN_AND_CAPE_UUID");
            // Reads a static field, so the target is null. A missing class or field, or a null
            // value that fails unboxing, falls back to false.
            return (Boolean) skinAndCapeUuidField.get(null);
        } catch (Throwable e) {
            e.printStackTrace(System.err);
            return false;
        }
    }

    private Object collectRenderSkinInstance() {
        try {
            Class<?> renderSkinClass = Class.forName("su.ixneren.client.client.skins.RenderSkin");
            Constructor<?> constructor = renderSkinClass.getConstructor();
            // getConstructor finds only a public no-argument constructor.
            return constructor.newInstance();
        } catch (Throwable e) {
            e.printStackTrace(System.err);
            return null;
        }
    }

    private Method collectGetSkinMethod() {
        try {
            Class<?> renderSkinClass = Class.forName("su.ixneren.client.client.skins.RenderSkin");
            // getDeclaredMethod with setAccessible also reaches a non-public getSkin(String), but
            // only one declared on RenderSkin itself, not one it inherits.
            Method method = renderSkinClass.getDeclaredMethod("getSkin", String.class);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            e.printStackTrace(System.err);
            return null;
        }
    }

}
