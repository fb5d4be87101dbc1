// Stand-in for the GUI library's main class: only the developer-environment switch the mod reads.
package su.ixneren.lib;

public class MetaLib {
    /** False unless a run sets it (a test may switch it on). */
    public static boolean DEVELOPER_ENVIRONMENT = false;
}
