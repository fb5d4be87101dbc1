// Stand-in for the GUI library's scaled value: a length in design units read in display pixels.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleValue {
    /** The scaled length. */
    float get();

    /** The scaled length times factor. */
    float get(float factor);

    /** The design value. */
    int getValue();
}
