// Stand-in for the GUI library's FontTypes: the fonts the mod draws with.
package su.ixneren.lib.api.fonts;

public class FontTypes {
    public static final CustomFont minecraftFive = new CustomFont("minecraftFive");
    public static final CustomFont minecraftSeven = new CustomFont("minecraftSeven");
    public static final CustomFont minecraftTen = new CustomFont("minecraftTen");
    public static final CustomFont pixelSmoothSoft = new CustomFont("pixelSmoothSoft");
}
