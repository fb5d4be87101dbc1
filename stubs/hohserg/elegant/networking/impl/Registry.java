// Stand-in for ElegantNetworking's packet registry: scans a mod's classes for @PacketProviderMark
// providers, as the real library does from Forge's class scan, and keeps each packet's serializer.
package hohserg.elegant.networking.impl;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class Registry {

    private static final Map<String, ISerializerBase<?>> serializers = new HashMap<>();
    private static final Map<String, Set<String>> packetsByModid = new HashMap<>();

    private Registry() {}

    /**
     * The serializer registered for a packet class name; an unregistered name throws
     * IllegalStateException.
     */
    @SuppressWarnings("rawtypes")
    public static synchronized ISerializerBase getSerializer(String packetClassName) {
        ISerializerBase<?> serializer = serializers.get(packetClassName);
        if (serializer == null)
            throw new IllegalStateException("No serializer registered for packet class " + packetClassName
                    + " (its provider was not found by a mod scan)");
        return serializer;
    }

    /**
     * The packet class names registered under a mod id, sorted; empty when there are none.
     */
    public static synchronized Set<String> getPacketClassNames(String modid) {
        Set<String> names = packetsByModid.get(modid);
        return names == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new TreeSet<>(names));
    }

    /**
     * Finds every class in the mod class's package and below, in the directory or jar the mod
     * class was loaded from, and registers each @PacketProviderMark provider's packet class under
     * its modid() with the @SerializerMark serializer made for that packet class.
     */
    public static synchronized void scanMod(Class<?> modClass) {
        List<Class<?>> classes = new ArrayList<>();
        for (String className : classNamesUnder(modClass)) {
            try {
                classes.add(Class.forName(className, false, modClass.getClassLoader()));
            } catch (ClassNotFoundException | LinkageError e) {
                // A class that cannot be loaded here cannot be a usable provider or serializer.
            }
        }

        Map<Class<?>, Class<?>> serializerByPacket = new HashMap<>();
        for (Class<?> c : classes) {
            SerializerMark mark = c.getAnnotation(SerializerMark.class);
            if (mark != null)
                serializerByPacket.put(mark.packetClass(), c);
        }

        for (Class<?> c : classes) {
            if (!c.isAnnotationPresent(PacketProviderMark.class))
                continue;
            IPacketProvider provider = (IPacketProvider) newInstance(c);
            Class<?> packetClass = provider.getPacketClass();
            Class<?> serializerClass = serializerByPacket.get(packetClass);
            if (serializerClass == null)
                throw new IllegalStateException("No @SerializerMark serializer for packet class " + packetClass.getName()
                        + " of provider " + c.getName());
            serializers.put(packetClass.getName(), (ISerializerBase<?>) newInstance(serializerClass));
            packetsByModid.computeIfAbsent(provider.modid(), k -> new TreeSet<>()).add(packetClass.getName());
        }
    }

    private static Object newInstance(Class<?> c) {
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + c.getName(), e);
        }
    }

    private static List<String> classNamesUnder(Class<?> modClass) {
        String name = modClass.getName();
        int dot = name.lastIndexOf('.');
        String prefix = dot < 0 ? "" : name.substring(0, dot).replace('.', '/') + "/";

        CodeSource source = modClass.getProtectionDomain().getCodeSource();
        if (source == null)
            throw new IllegalStateException("Cannot tell where " + name + " was loaded from");
        Path location;
        try {
            location = Paths.get(source.getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException("Bad location of " + name + ": " + source.getLocation(), e);
        }

        List<String> paths = new ArrayList<>();
        try {
            if (Files.isDirectory(location)) {
                Path root = location.resolve(prefix);
                try (Stream<Path> walk = Files.walk(root)) {
                    for (Path p : walk.filter(Files::isRegularFile).collect(Collectors.toList()))
                        paths.add(prefix + root.relativize(p).toString().replace('\\', '/'));
                }
            } else {
                try (JarFile jar = new JarFile(location.toFile())) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String entry = e.nextElement().getName();
                        if (entry.startsWith(prefix))
                            paths.add(entry);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot scan " + location, e);
        }

        List<String> classNames = new ArrayList<>();
        for (String path : paths) {
            if (path.endsWith(".class") && !path.endsWith("module-info.class") && !path.endsWith("package-info.class"))
                classNames.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
        }
        Collections.sort(classNames);
        return classNames;
    }

}
