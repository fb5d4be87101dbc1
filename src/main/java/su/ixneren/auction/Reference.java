/*
 * Holds the string constants that identify the mod: its id, name, version, package group, metalib
 * dependency, mixin config and resource prefix.
 */
package su.ixneren.auction;

public class Reference {
    /** Mod info */
    public static final String MOD_ID                  = "metaauction";
    public static final String MOD_NAME                = "MetaAuction";
    public static final String VERSION                 = "1.0.0";
    public static final String MOD_GROUP               = "su.ixneren.auction";
    public static final String DEPENDENCIES            = "required-after:metalib";
    public static final String MIXIN_CONFIG            = "mixins.metaauction.json";

    /** Proxy location */
    public static final String SERVER_PROXY_LOCATION   = MOD_GROUP + ".proxy.ServerProxy";
    public static final String CLIENT_PROXY_LOCATION   = MOD_GROUP + ".proxy.ClientProxy";

    public static final String RESOURCE_PREFIX         = "metaauction:";

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private Reference() {}
}
