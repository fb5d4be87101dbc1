// Stand-in for Minecraft 1.7.10's KeyBinding: a named key code, down while Keyboard reports it down.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class KeyBinding {
    private final String description;
    private final int keyCode;

    public KeyBinding(String description, int keyCode) {
        this.description = description;
        this.keyCode = keyCode;
    }

    /** Is the key down. */
    public boolean func_151470_d() {
        return Keyboard.isKeyDown(keyCode);
    }
}
