// Stand-in for the GUI library's ScaleValue: a design length scaled through ScaleManager on read.
package su.ixneren.lib.api.gui.utils.scale;

import lombok.AllArgsConstructor;
import lombok.Getter;

import su.ixneren.lib.api.gui.utils.ScaleManager;

@AllArgsConstructor(staticName = "of")
public class ScaleValue implements IScaleValue {
    @Getter
    private final int value;

    @Override
    public float get() {
        return ScaleManager.get(value);
    }

    @Override
    public float get(float factor) {
        return get() * factor;
    }
}
