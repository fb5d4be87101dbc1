// Stand-in for the games library's TypeAnimation: easing curves over progress 0..1.
package su.ixneren.games.client.util.anim;

public enum TypeAnimation {
    LINEAR {
        @Override
        public double process(double t) {
            return t;
        }
    },
    EASE_IN_OUT_SINE {
        @Override
        public double process(double t) {
            return -(Math.cos(Math.PI * t) - 1) / 2;
        }
    };

    /** The eased progress for the linear progress t (0..1). */
    public abstract double process(double t);
}
