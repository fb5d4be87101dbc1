// Stand-in for the GUI library's ScaleXY: a design offset scaled through ScaleManager.
package su.ixneren.lib.api.gui.utils.scale;

import lombok.AllArgsConstructor;

import su.ixneren.lib.api.gui.utils.ScaleManager;

@AllArgsConstructor(staticName = "of")
public class ScaleXY {
    private final int x, y;

    public float getX() {
        return ScaleManager.get(x);
    }

    public float getY() {
        return ScaleManager.get(y);
    }
}
