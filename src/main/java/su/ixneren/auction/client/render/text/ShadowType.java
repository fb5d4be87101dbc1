/*
 * The factors scale the shadow offset on each axis, and NONE also skips the shadow draw.
 */
package su.ixneren.auction.client.render.text;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum ShadowType {

    NONE(0F, 0F),
    NORMAL(1, 1),
    BOTTOM(0F, 1),
    LEFT(-1, 0F);

    public final float xOffsetFactor;
    public final float yOffsetFactor;

}
