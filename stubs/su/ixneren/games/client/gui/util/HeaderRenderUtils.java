// Stand-in for the games library's HeaderRenderUtils: the height of the screen header bar.
package su.ixneren.games.client.gui.util;

import su.ixneren.lib.api.gui.utils.scale.IScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;

public class HeaderRenderUtils {
    public static final IScaleValue HEADER_HEIGHT = ScaleValue.of(100);
}
