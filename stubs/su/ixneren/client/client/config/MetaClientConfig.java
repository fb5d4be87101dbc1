// Stand-in for the client's config (read by reflection): whether skins are looked up by UUID
// instead of by player name.
package su.ixneren.client.client.config;

public class MetaClientConfig {
    public static Boolean SKIN_AND_CAPE_UUID = Boolean.FALSE;
}
