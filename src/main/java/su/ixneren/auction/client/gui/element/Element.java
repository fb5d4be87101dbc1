/*
 * Drawable piece of an auction screen with a size; its tick, click and key handlers do nothing by
 * default.
 */
package su.ixneren.auction.client.gui.element;

import su.ixneren.auction.client.gui.AbstractGuiAuction;

public interface Element {
    float getWidth();

    float getHeight();

    void draw(AbstractGuiAuction gui, float x, float y);

    default void updateScreen() {
    }

    default void mouseClicked(int x, int y, int b) {
    }

    default void keyTyped(char character, int key) {
    }
}
