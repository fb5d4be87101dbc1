// Stand-in for the GUI library's ScaleWH: a design width and height scaled through ScaleManager.
package su.ixneren.lib.api.gui.utils.scale;

import lombok.AllArgsConstructor;

import su.ixneren.lib.api.gui.utils.ScaleManager;

@AllArgsConstructor(staticName = "of")
public class ScaleWH implements IScaleWH {
    private final int w, h;

    @Override
    public float getW() {
        return ScaleManager.get(w);
    }

    @Override
    public float getH() {
        return ScaleManager.get(h);
    }

    @Override
    public float getW(float factor) {
        return getW() * factor;
    }

    @Override
    public int getValueW() {
        return w;
    }
}
