// Stand-in for LWJGL 2's Mouse: position (y counted from the bottom, as LWJGL does), buttons and
// wheel, as set by the Minecraft stand-in's game loop.
package org.lwjgl.input;

public final class Mouse {
    private static final boolean[] buttons = new boolean[8];
    private static int y;
    private static int dWheel;

    private Mouse() {}

    public static boolean isButtonDown(int button) {
        return button >= 0 && button < buttons.length && buttons[button];
    }

    public static int getY() {
        return y;
    }

    /** Returns the wheel scroll gathered since the last call and resets it. */
    public static int getDWheel() {
        int result = dWheel;
        dWheel = 0;
        return result;
    }

    /** Used by the game loop: the position in LWJGL coordinates (y from the bottom). */
    public static void setPosition(int newX, int newY) {
        y = newY;
    }

    /** Used by the game loop to press or release a button. */
    public static void setButtonDown(int button, boolean isDown) {
        if (button >= 0 && button < buttons.length) {
            buttons[button] = isDown;
        }
    }

    /** Used by the game loop to add wheel scroll. */
    public static void addWheel(int amount) {
        dWheel += amount;
    }
}
