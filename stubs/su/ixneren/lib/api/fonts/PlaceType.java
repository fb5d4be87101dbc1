// Stand-in for the GUI library's PlaceType: whether x is a string's left edge or its centre.
package su.ixneren.lib.api.fonts;

public enum PlaceType {
    DEFAULT,
    CENTERED
}
