/*
 * Shared drawing helpers for the auction screens. One animation storage, keyed by name plus an
 * owning instance, drives button frame colour and click scaling. `createButton` connects a
 * button's hover and click handlers to those animations. The helpers also style buttons as enabled
 * or disabled, format countdowns, draw framed panels and draw item slots with icon, amount and
 * tooltip. They draw item names too, with an optional coloured badge, and switch to a scrolling
 * marquee when a name is too wide for its space.
 */
package su.ixneren.auction.client.util;

import java.awt.Color;
import java.util.ArrayList;
import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import su.ixneren.auction.Reference;
import su.ixneren.auction.client.gui.AbstractGuiAuction;
import su.ixneren.auction.client.gui.element.AbstractElement;
import su.ixneren.auction.client.render.text.FontSettings;
import su.ixneren.auction.client.render.text.FontType;
import su.ixneren.auction.client.render.text.PositionType;
import su.ixneren.auction.client.render.text.ShadowType;
import su.ixneren.auction.common.auction.data.item.AuctionItem;
import su.ixneren.auction.common.auction.data.item.AuctionItemCommand;
import su.ixneren.auction.common.auction.data.item.AuctionItemStack;
import su.ixneren.games.client.gui.element.button.ButtonElement;
import su.ixneren.games.client.gui.element.button.ButtonType;
import su.ixneren.games.client.util.anim.AnimationColor;
import su.ixneren.games.client.util.anim.AnimationFloat;
import su.ixneren.games.client.util.anim.Stage;
import su.ixneren.games.client.util.anim.storage.AnimationStorage;
import su.ixneren.games.client.util.anim.storage.AnimationStorageImpl;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.gui.utils.RenderUtils;
import su.ixneren.lib.api.gui.utils.ScaleManager;
import su.ixneren.lib.api.gui.utils.scale.ScaleValue;
import su.ixneren.lib.api.gui.utils.scale.ScaleWH;
import su.ixneren.lib.utils.ColorUtils;

@UtilityClass
public class AuctionRenderUtils {

    /**
     * Shared by every GUI using these helpers. Each animation is looked up by a registered name
     * and the object passed as `instance`, so separate buttons can be in different states. The
     * names are registered by `initAnimations`.
     */
    public final AnimationStorage animations = AnimationStorageImpl.of().setInitializer(AuctionRenderUtils::initAnimations);

    public final ResourceLocation LOCATION_SLOT = new ResourceLocation(Reference.MOD_ID, "textures/slot.png");
    public final ResourceLocation LOCATION_UNKNOWN = new ResourceLocation(Reference.MOD_ID, "textures/unknown.png");

    public final FontSettings FONT_HEADER = FontSettings
            .WHITE
            .copy()
            .setFont(FontType.FIVE)
            .setShadow(ShadowType.NONE);

    /**
     * Item count text, with a dark drop shadow so digits stay readable over item icons.
     */
    public final FontSettings FONT_ITEM_AMOUNT = FontSettings.WHITE
            .copy()
            .setFont(FontType.FIVE)
            .setShadow(ShadowType.NORMAL)
            .setShadowOffset(3)
            .setShadowOpacity(1f)
            .setShadowColor(0x3F3F3F);

    /**
     * `creator` supplies the concrete button, and the rest is common styling. The frame colour and
     * text scale are read through suppliers, so each frame shows the current state of the
     * "black-to-white" and "click-scale" animations for `instance`. Clicks start "click-scale".
     * Hover changes start "black-to-white" with 1 when hovered and 0 when not.
     */
    public static ButtonElement createButton(Supplier<ButtonElement> creator, Object instance, int width) {
        return creator.get()
                .setType(ButtonType.NO_EDGE)
                .setSize(ScaleWH.of(width, 100))
                .setOne(ScaleValue.of(4))
                .setFrameColorSupplier(() -> animations.getColor("black-to-white", instance))
                .setTextFont(FontTypes.minecraftFive)
                .setTextSize(ScaleValue.of(28))
                .setTextScaleSupplier(() -> animations.getFloat("click-scale", instance))
                .setTextOffsetY(ScaleValue.of(-6))
                .setTextHasShadow(true)
                .setTextShadowOpacity(0.7f)
                .setTextShadowColor(Color.BLACK)
                .setTextShadowXOffset(ScaleValue.of(0))
                .setTextShadowYOffset(ScaleValue.of(4))
                .addClickedHandler(() -> animations.get("click-scale", instance).start(1))
                .addHoverHandler(hovered -> {
                    animations.get("black-to-white", instance).start(hovered ? 1 : 0);
                })
                ;
    }

    /**
     * Hours are not wrapped into days: 3725 gives "01:02:05" and 90000 gives "25:00:00". Zero or
     * negative input gives all zeros.
     */
    public String formatDurationHMS(long seconds) {
        if (seconds <= 0) {
            return "00:00:00";
        }

        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }

    /**
     * Minutes are not wrapped into hours: 3725 gives "62:05".
     */
    public String formatDurationMS(long seconds) {
        if (seconds <= 0) {
            return "00:00";
        }

        long minutes = (seconds / 60);
        long secs = (seconds % 60);
        return String.format("%02d:%02d", minutes, secs);
    }

    /**
     * Disables hover and click and greys out the colours. `unlockButton` restores both flags with
     * the green palette.
     */
    public ButtonElement lockButton(ButtonElement button) {
        return button.setCanHovered(false)
                .setCanClicked(false)
                .setColorOne(ColorUtils.getWithRGB(0x797979))
                .setColorTwo(ColorUtils.getWithRGB(0x444444))
                .setTextColor(ColorUtils.getWithRGB(0x999999));
    }

    public ButtonElement unlockButton(ButtonElement button) {
        return button.setCanHovered(true)
                .setCanClicked(true)
                .setColorOne(ColorUtils.getWithRGB(0xA0DF35))
                .setColorTwo(ColorUtils.getWithRGB(0xAA00))
                .setTextColor(Color.WHITE);
    }

    public ButtonElement styleButton(ButtonElement button, boolean enable) {
        return enable ? unlockButton(button) : lockButton(button);
    }

    /**
     * Draws a translucent black panel and a thin white divider 1 scaled unit above `headerHeight`,
     * 3 units thick. The header text is centred in the band above the divider.
     */
    public void drawFrame(float x, float y, float width, float height, float one, String header, float headerHeight) {
        RenderUtils.drawRectangleNoEdges(x, y, width, height, one, Color.BLACK, 0.7f, true);
        RenderUtils.drawColoredRectWidthHeight(x, y + headerHeight - ScaleManager.get(1), width, ScaleManager.get(3), Color.WHITE, 0.1f);
        FONT_HEADER.draw(x + width / 2, y + headerHeight / 2, header, ScaleManager.get(42), 0xFFFFFF, 1f, PositionType.CENTER, PositionType.CENTER);
    }

    /**
     * A null item draws only the "unknown" texture. Otherwise the slot texture is drawn, then the
     * stack or command icon. The count is shown only when it differs from 1. Other `AuctionItem`
     * kinds get just the empty slot.
     */
    public void drawItem(AbstractGuiAuction gui, AbstractElement parent, float x, float y, float size, AuctionItem item) {
        if (item == null) {
            drawUnknownFrame(x, y, size);
        } else {
            RenderUtils.drawRect(x, y, size, size, LOCATION_SLOT);

            String amount = "";

            if (item instanceof AuctionItemStack) {
                AuctionItemStack stack = (AuctionItemStack) item;
                drawItem0(x, y, size, stack.getStack());
                if (stack.amount != 1) {
                    amount = String.valueOf(stack.amount);
                }
            } else if (item instanceof AuctionItemCommand) {
                AuctionItemCommand command = (AuctionItemCommand) item;
                drawIcon0(x, y, size, command.getIcon());
                if (command.amount != 1) {
                    amount = String.valueOf(command.amount);
                }
            }

            // The count is anchored one seventh of the slot size in from the bottom-right corner,
            // with text a quarter of the slot size. For size 70, the anchor is 60 in on each axis
            // and the text size is 17.5.
            if (!amount.isEmpty()) {
                FONT_ITEM_AMOUNT
                        .draw(
                                x + size - (size / 7), y + size - (size / 7),
                                amount, size / 4,
                                PositionType.REVERT, PositionType.REVERT
                        );
            }

            // A tooltip is set only when both the GUI and the parent are given and the slot is
            // hovered. The supplier rebuilds the line list each time it is called.
            if ((parent != null) && (gui != null)) {
                if (parent.isHover(gui, x, y, size, size)) {
                    gui.setTooltip(() -> {
                        ArrayList<String> list = new ArrayList<>();
                        item.generateTooltip(list);
                        return list;
                    });
                }
            }
        }
    }

    private void drawIcon0(float x, float y, float size, String icon) {
        // The content fills 73.3% of the slot and is centred. For size 60, itemSize is about
        // 43.98, inset about 8.01 on each side.
        final float itemSize = size * 0.733f;
        RenderUtils.drawRect(
                x + (size / 2) - (itemSize / 2),
                y + (size / 2) - (itemSize / 2),
                itemSize,
                itemSize,
                icon
        );
    }

    private void drawItem0(float x, float y, float size, ItemStack stack) {
        final float itemSize = size * 0.733f;
        RenderUtils.drawGuiItem(stack,
                x + (size / 2) - (itemSize / 2),
                y + (size / 2) - (itemSize / 2),
                itemSize,
                itemSize
        );
    }

    public void drawUnknownFrame(float x, float y, float size) {
        RenderUtils.drawRect(x, y, size, size, LOCATION_UNKNOWN);
    }

    /**
     * Names registered here are the keys callers use with `animations`. "click-scale" goes 1 → 0.8
     * → 1 in 100 ms steps, and auto-next chains each stage into the next.
     */
    private void initAnimations(AnimationStorage storage) {
        storage.register(
                "black-to-white",
                AnimationColor
                        .of()
                        .add(Stage.of(Color.BLACK))
                        .add(Stage.of(Color.WHITE))
        );

        storage.register(
                "click-scale",
                AnimationFloat
                        .of()
                        .add(Stage.of(1f, 100L).setAutoNext(true))
                        .add(Stage.of(0.8f, 100L).setAutoNext(true))
                        .add(Stage.of(1f, 100L))
        );

        storage.register(
                "scroll",
                AnimationColor
                        .of()
                        .add(Stage.of(ColorUtils.getWithRGB(0xAAAAAA)))
                        .add(Stage.of(ColorUtils.getWithRGB(0xEAEAEA)))
                        .add(Stage.of(Color.WHITE))
        );

        storage.register(
                "1-to-0",
                AnimationFloat
                        .of()
                        .add(Stage.of(1f))
                        .add(Stage.of(0f))
        );

        storage.register(
                "0-to-1",
                AnimationFloat
                        .of()
                        .add(Stage.of(0f))
                        .add(Stage.of(1f))
        );
    }

    /**
     * Linear interpolation; percent values outside 0..1 extrapolate. For example, (10, 20, 0.25)
     * gives 12.5.
     */
    public float interpolate(float min, float max, float percent) {
        return min + (max - min) * percent;
    }

    public void drawItemName(AuctionItem item, float cordX, float cordY, float drawWidth, float scissorXOffset, FontSettings font, float scale, boolean hovered) {
        String name = item.getDisplayName();

        String badgeColor = item.getBadgeColor();
        final float badgeOffset = scale * 0.25f;
        // A badge is drawn only for a seven-character colour string starting with '#'. Anything
        // else, including null, draws the plain name.
        final boolean hasBadge = (badgeColor != null) && (badgeColor.length() == 7) && badgeColor.startsWith("#");

        // Makes room for the badge's left padding. With scale 20, the badge offset is 5, so x and
        // the scissor offset move right by 5 and the width shrinks by 5.
        if (hasBadge) {
            cordX += badgeOffset;
            drawWidth -= badgeOffset;
            scissorXOffset += badgeOffset;
        }

        font.drawMarquee(
                hovered,
                cordX, cordY, drawWidth, scissorXOffset, name,
                scale, font.getTextColor(), font.getTextOpacity(), PositionType.DEFAULT, PositionType.DEFAULT,
                cords -> {
                    if (hasBadge) {
                        float badgePaddingY = scale * 0.15f;
                        RenderUtils.drawColoredRectWidthHeight(
                                cords[0] - badgeOffset,
                                cords[1] - badgePaddingY,
                                cords[2] + (badgeOffset * 2),
                                cords[3] + (badgePaddingY * 2),
                                ColorUtils.decode(badgeColor)
                        );
                        // Redraws the name in colour 0 at half opacity, shifted right by a tenth
                        // of the scale, on top of the badge fill.
                        font.draw(
                                cords[0] + scale / 10,
                                cords[1],
                                name,
                                scale,
                                0,
                                0.5f,
                                PositionType.DEFAULT,
                                PositionType.DEFAULT
                        );
                    }
                },
                cords -> {
                    if (hasBadge) {
                        float badgePaddingY = scale * 0.15f;
                        float h = cords[3] + (badgePaddingY * 2);
                        // The shaded band is the bottom three sevenths of the badge height. For h
                        // = 14, shadeHeight = 6, starting 8 below the top.
                        float shadeHeight = (h / 7) * 3;
                        RenderUtils.drawColoredRectWidthHeight(
                                cords[0] - badgeOffset,
                                (cords[1] - badgePaddingY) + (h - shadeHeight),
                                cords[2] + (badgeOffset * 2),
                                shadeHeight,
                                Color.BLACK,
                                0.25f
                        );
                    }
                }
        );

    }

    /**
     * `simulate` measures the text, and `cords[2]` is its width. The margin is twice `one` on each
     * side. For width 200 and one 2, the limit is 192. A 150-wide name is drawn centred at x + 25
     * with hover scrolling off. A wider name goes to the marquee path, which is inset by the
     * margin and scrolls when hovered.
     */
    public void drawItemNameCentered(AuctionItem item, float x, float y, float width, float one, FontSettings font, float scale, boolean hovered) {
        String name = item.getDisplayName();
        float[] cords = font.simulate(name, scale);
        float tWidth = cords[2];

        float offset = one * 2;
        if (tWidth > width - (offset * 2)) {
            drawItemName(item, x + offset, y, width - offset, offset, font, scale, hovered);
        } else {
            drawItemName(item, x + width / 2 - tWidth / 2, y, width, 0, font, scale, false);
        }
    }

}
