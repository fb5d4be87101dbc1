// Stand-in for the games library's AnimationFloat: an animation between float values.
package su.ixneren.games.client.util.anim;

public class AnimationFloat extends AbstractAnimation<Float, AnimationFloat> {

    public static AnimationFloat of() {
        return new AnimationFloat();
    }

    @Override
    protected AnimationFloat self() {
        return this;
    }

    @Override
    protected AnimationFloat create() {
        return new AnimationFloat();
    }

    @Override
    protected Float interpolate(Float a, Float b, double t) {
        return (float) (a + (b - a) * t);
    }
}
