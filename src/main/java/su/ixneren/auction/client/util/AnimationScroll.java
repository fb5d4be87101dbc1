/*
 * Animates a value from `from` to `to` over a fixed 200 ms with an ease-out curve. The first
 * `get()` starts the clock if it is not already running, and every later call maps the elapsed
 * time through `mathPercent` and `get(float)`. Changing `from` or `to` through the chained setters
 * does not restart the clock; only `start()` does.
 */
package su.ixneren.auction.client.util;

import java.util.concurrent.TimeUnit;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@ToString
public class AnimationScroll {

    public static AnimationScroll of() {
        return new AnimationScroll();
    }

    @Getter
    @Setter
    protected float from = 0f, to = 0f;
    /**
     * -1 marks "not started", so the first `get()` starts the animation.
     */
    protected long start = -1;

    public float get() {
        if (!isStarted()) {
            start();
        }
        return get(mathPercent());
    }

    public AnimationScroll start() {
        this.start = System.nanoTime();
        return this;
    }

    public static float easeOutQuad(float x) {
        return 1f - (1f - x) * (1f - x);
    }

    public static float easeOutCubic(float x) {
        return 1f - (float) Math.pow(1f - x, 3f);
    }

    public float get(float percent) {
        // At the clamped end, return `to` exactly rather than the interpolated float.
        if (percent == 1) {
            return this.to;
        }
        return this.from + (to - from) * percent;
    }

    public boolean isStarted() {
        return start != -1;
    }

    protected float mathPercent() {
        if (isStarted()) {
            // For example, after 100 ms the raw percent is 0.5 and easeOutQuad gives 0.75, so
            // going from 0 to 100 yields 75.
            long timeDiff = (System.nanoTime() - start);
            long dur = TimeUnit.MILLISECONDS.toNanos(200L);
            double percent = ((double) timeDiff) / dur;
            if (percent >= 1) {
                percent = 1;
            }
            return easeOutQuad((float) percent);
        }
        return 1f;
    }
}
