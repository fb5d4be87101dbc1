/*
 * Each factor multiplies the text width or height to shift the draw origin.
 */
package su.ixneren.auction.client.render.text;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public enum PositionType {

    DEFAULT(0F), CENTER(-0.5F), REVERT(-1F);

    public final float factor;

}
