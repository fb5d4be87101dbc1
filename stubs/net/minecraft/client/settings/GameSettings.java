// Stand-in for Minecraft 1.7.10's GameSettings: advanced tooltips, the debug overlay and the
// player list key.
package net.minecraft.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    /** Advanced tooltips (F3+H). */
    public boolean field_82882_x;
    /** Debug overlay (F3) shown. */
    public boolean field_74330_P;
    /** Player list key, Tab. */
    public KeyBinding field_74321_H = new KeyBinding("key.playerlist", Keyboard.KEY_TAB);
}
