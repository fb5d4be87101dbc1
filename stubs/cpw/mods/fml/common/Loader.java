// Stand-in for FML's Loader: loads one mod class on the client side the way Forge does and
// answers which mods are loaded.
package cpw.mods.fml.common;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import hohserg.elegant.networking.impl.Registry;

import net.minecraft.util.StatCollector;

public final class Loader {
    private static final Set<String> loadedMods = new HashSet<>();

    private Loader() {}

    public static boolean isModLoaded(String modid) {
        return loadedMods.contains(modid);
    }

    /**
     * Creates the mod, fills its @SidedProxy fields with the client side's class, reads its
     * en_US.lang, marks it loaded, registers its packets and calls its init event handlers.
     */
    public static Object loadMod(Class<?> modClass) {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) {
            throw new IllegalArgumentException(modClass.getName() + " has no @Mod annotation");
        }
        try {
            Object instance = modClass.getDeclaredConstructor().newInstance();
            for (Field field : modClass.getDeclaredFields()) {
                SidedProxy sided = field.getAnnotation(SidedProxy.class);
                if (sided != null) {
                    // Only clientSide is read and serverSide is ignored, while FML injects the
                    // proxy named for the side it runs on.
                    Object proxy = Class.forName(sided.clientSide(), true, modClass.getClassLoader())
                            .getDeclaredConstructor().newInstance();
                    field.setAccessible(true);
                    field.set(Modifier.isStatic(field.getModifiers()) ? null : instance, proxy);
                }
            }
            String lang = "assets/" + mod.modid() + "/lang/en_US.lang";
            try (InputStream in = modClass.getClassLoader().getResourceAsStream(lang)) {
                if (in != null) {
                    StatCollector.loadLangFile(in);
                }
            }
            loadedMods.add(mod.modid());
            Registry.scanMod(modClass);
            for (Method method : modClass.getDeclaredMethods()) {
                // Only FMLInitializationEvent handlers run here; FML also sends pre-init and
                // post-init events to @Mod.EventHandler methods.
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0] == FMLInitializationEvent.class) {
                    method.setAccessible(true);
                    method.invoke(instance, new FMLInitializationEvent());
                }
            }
            return instance;
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Mod " + mod.modid() + " failed to load", e.getCause());
        } catch (Exception e) {
            throw new RuntimeException("Mod " + mod.modid() + " failed to load", e);
        }
    }
}
