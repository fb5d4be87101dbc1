package su.ixneren.auction.client.render.text;

import lombok.AllArgsConstructor;

import su.ixneren.lib.api.fonts.CustomFont;
import su.ixneren.lib.api.fonts.FontTypes;

@AllArgsConstructor
public enum FontType {

    /**
     * FIVE and SEVEN trim a third of the line height, while PIXEL keeps the full height.
     */
    FIVE(FontTypes.minecraftFive, 0.3333333333F),
    SEVEN(FontTypes.minecraftSeven, 0.3333333333F),
    PIXEL(FontTypes.pixelSmoothSoft, 0F);

    public final CustomFont font;
    // share of the line height cut off the top of the glyphs
    public final float fixFactor;

}
