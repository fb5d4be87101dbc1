// Stand-in for Minecraft 1.7.10's ResourceLocation: a domain and a path, "domain:path" as text;
// the domain defaults to "minecraft".
package net.minecraft.util;

import java.util.Objects;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String domain, String path) {
        this.domain = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase();
        this.path = Objects.requireNonNull(path, "path");
    }

    /** "domain:path", or just "path" for the minecraft domain. */
    public ResourceLocation(String location) {
        this(domainOf(location), pathOf(location));
    }

    private static String domainOf(String location) {
        int colon = location.indexOf(':');
        return colon < 0 ? null : location.substring(0, colon);
    }

    private static String pathOf(String location) {
        return location.substring(location.indexOf(':') + 1);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResourceLocation)) {
            return false;
        }
        ResourceLocation other = (ResourceLocation) o;
        return domain.equals(other.domain) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * domain.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
