// Stand-in for the GUI library's scaled size: width and height in design units read in pixels.
package su.ixneren.lib.api.gui.utils.scale;

public interface IScaleWH {
    float getW();

    float getH();

    /** The scaled width times factor. */
    float getW(float factor);

    /** The design width. */
    int getValueW();
}
