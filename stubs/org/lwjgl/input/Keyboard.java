// Stand-in for LWJGL 2's Keyboard: which keys are down, as set by the Minecraft stand-in's game
// loop (a typed key stays down for the next frame), and the key codes the code names.
package org.lwjgl.input;

public final class Keyboard {
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_TAB = 15;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_HOME = 199;
    public static final int KEY_END = 207;

    private static final boolean[] down = new boolean[256];

    private Keyboard() {}

    public static boolean isKeyDown(int key) {
        return key >= 0 && key < down.length && down[key];
    }

    /** Used by the game loop (Minecraft stand-in) to press or release a key. */
    public static void setKeyDown(int key, boolean isDown) {
        if (key >= 0 && key < down.length) {
            down[key] = isDown;
        }
    }
}
