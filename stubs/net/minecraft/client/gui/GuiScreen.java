// Stand-in for Minecraft 1.7.10's GuiScreen: the game, the size, init/draw/update hooks and input
// callbacks; Escape closes the screen.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

public class GuiScreen {
    public Minecraft field_146297_k;
    /** Width and height. */
    public int field_146294_l;
    public int field_146295_m;

    /** Called when the screen is opened: stores the game and size, then runs init. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    /** Init. */
    public void func_73866_w_() {
    }

    /** Draw. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /** Update, once per tick. */
    public void func_73876_c() {
    }

    /** Key typed; Escape closes the screen. */
    protected void func_73869_a(char c, int key) {
        if (key == Keyboard.KEY_ESCAPE) {
            field_146297_k.func_147108_a(null);
        }
    }

    /** Mouse clicked. */
    protected void func_73864_a(int x, int y, int button) {
    }

    /** Game loop entry (stands in for the screen's input handling): a mouse click reaches func_73864_a. */
    public void handleMouseClick(int x, int y, int button) {
        func_73864_a(x, y, button);
    }

    /** Game loop entry (stands in for the screen's input handling): a typed key reaches func_73869_a. */
    public void handleKeyTyped(char c, int key) {
        func_73869_a(c, key);
    }
}
