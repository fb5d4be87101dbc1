// Stand-in for the games library's ButtonType: the shape of a button's frame.
package su.ixneren.games.client.gui.element.button;

public enum ButtonType {
    /** A frame with its corners left out. */
    NO_EDGE
}
