// Stand-in for the games library's animation Stage: a target value reached over a duration, with
// its easing and whether the animation goes on to the next stage by itself afterwards.
package su.ixneren.games.client.util.anim;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Accessors(chain = true)
public class Stage<T> {
    /** Duration of a stage made without one, ms. */
    public static final long DEFAULT_DURATION = 200L;

    private final T value;
    private final long duration;
    @Setter
    private boolean autoNext;
    @Setter
    private TypeAnimation type = TypeAnimation.LINEAR;

    private Stage(T value, long duration) {
        this.value = value;
        this.duration = duration;
    }

    public static <T> Stage<T> of(T value) {
        return of(value, DEFAULT_DURATION);
    }

    /** Reaches value over durationMs milliseconds. */
    public static <T> Stage<T> of(T value, long durationMs) {
        return new Stage<>(value, durationMs);
    }
}
