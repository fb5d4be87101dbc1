// Stand-in for Minecraft 1.7.10's Minecraft (the client): the open screen, player, settings and
// texture manager, plus public game-loop methods (tick, frame, input) for the example and tests.
package net.minecraft.client;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
    private static Minecraft instance;

    public GuiScreen field_71462_r;
    public EntityClientPlayerMP field_71439_g;
    public GameSettings field_71474_y = new GameSettings();
    public TextureManager field_71446_o = new TextureManager();
    /** Display size; the GUI scale is 1, so screen coordinates are display pixels. */
    public int field_71443_c = 1920;
    public int field_71440_d = 1080;

    /** Input that lasts until the end of the next frame. */
    private boolean clickHeld;
    private boolean mousePressed;
    private final List<Integer> typedKeys = new ArrayList<>();

    private Minecraft() {
        String name = "Player";
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        field_71439_g = new EntityClientPlayerMP(uuid, name);
    }

    public static Minecraft func_71410_x() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    /** Opens the screen (hands it the game and display size, then its init) or closes with null. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, field_71443_c, field_71440_d);
        }
    }

    // ---- game loop ----

    /** One client tick: the open screen's update. */
    public void tick() {
        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
        }
    }

    /** One rendered frame with the mouse at (mouseX, mouseY): HUD overlay, the open screen, then its post event. */
    public void frame(int mouseX, int mouseY) {
        moveMouse(mouseX, mouseY);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent(RenderGameOverlayEvent.ElementType.HOTBAR));
        GuiScreen screen = field_71462_r;
        if (screen != null) {
            screen.func_73863_a(mouseX, mouseY, 0f);
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.DrawScreenEvent.Post(screen, mouseX, mouseY, 0f));
        }
        endFrame();
    }

    /** Left click: button 0 stays down for the next frame; the open screen gets the click. */
    public void click(int x, int y) {
        moveMouse(x, y);
        Mouse.setButtonDown(0, true);
        clickHeld = true;
        if (field_71462_r != null) {
            field_71462_r.handleMouseClick(x, y, 0);
        }
    }

    /** A typed key: the open screen gets it and the key stays down for the next frame. */
    public void typeKey(char c, int keyCode) {
        Keyboard.setKeyDown(keyCode, true);
        typedKeys.add(keyCode);
        if (field_71462_r != null) {
            field_71462_r.handleKeyTyped(c, keyCode);
        }
    }

    /** Adds mouse wheel scroll (positive is up). */
    public void scroll(int dWheel) {
        Mouse.addWheel(dWheel);
    }

    /** Presses button 0 and holds it until releaseMouse; the open screen gets the click. */
    public void pressMouse(int x, int y) {
        mousePressed = true;
        click(x, y);
    }

    public void moveMouse(int x, int y) {
        Mouse.setPosition(x, field_71440_d - y);
    }

    public void releaseMouse(int x, int y) {
        moveMouse(x, y);
        mousePressed = false;
        clickHeld = false;
        Mouse.setButtonDown(0, false);
    }

    private void endFrame() {
        if (clickHeld && !mousePressed) {
            Mouse.setButtonDown(0, false);
        }
        clickHeld = false;
        for (int key : typedKeys) {
            Keyboard.setKeyDown(key, false);
        }
        typedKeys.clear();
    }
}
