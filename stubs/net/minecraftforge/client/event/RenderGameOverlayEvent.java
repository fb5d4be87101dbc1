// Stand-in for Forge's RenderGameOverlayEvent: posted while the HUD draws, once per HUD element.
package net.minecraftforge.client.event;

public class RenderGameOverlayEvent {
    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    public enum ElementType {
        ALL, HELMET, CROSSHAIRS, HOTBAR, CHAT, PLAYER_LIST, DEBUG
    }
}
