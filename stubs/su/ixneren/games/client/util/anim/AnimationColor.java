// Stand-in for the games library's AnimationColor: an animation between colours, channel by
// channel (alpha included).
package su.ixneren.games.client.util.anim;

import java.awt.Color;

public class AnimationColor extends AbstractAnimation<Color, AnimationColor> {

    public static AnimationColor of() {
        return new AnimationColor();
    }

    @Override
    protected AnimationColor self() {
        return this;
    }

    @Override
    protected AnimationColor create() {
        return new AnimationColor();
    }

    @Override
    protected Color interpolate(Color a, Color b, double t) {
        return new Color(
                mix(a.getRed(), b.getRed(), t),
                mix(a.getGreen(), b.getGreen(), t),
                mix(a.getBlue(), b.getBlue(), t),
                mix(a.getAlpha(), b.getAlpha(), t)
        );
    }

    private static int mix(int a, int b, double t) {
        return Math.max(0, Math.min(255, (int) Math.round(a + (b - a) * t)));
    }
}
