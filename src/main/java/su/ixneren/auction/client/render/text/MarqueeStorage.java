/*
 * A time-based linear tween from `from` to `to` over timeMilliseconds, timed with System.nanoTime.
 * Until start() is called, start stays -1, progress reads as 1, and get() returns `to`. After
 * start, progress rises linearly, clamps at 1 and stays there.
 */
package su.ixneren.auction.client.render.text;

import java.util.concurrent.TimeUnit;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@ToString
public class MarqueeStorage {

    @Setter
    @Getter
    protected float from;

    @Setter
    @Getter
    protected float to;

    @Setter
    @Getter
    protected long timeMilliseconds = 200L;

    protected long start = -1L;

    public static MarqueeStorage of() {
        return new MarqueeStorage();
    }

    public float get() {
        return get(mathPercent());
    }

    public MarqueeStorage start() {
        this.start = System.nanoTime();
        return this;
    }

    public float get(float factor) {
        // Returning to directly at factor 1 gives exactly the end value, without float rounding
        // from from + (to - from).
        if (factor == 1) return to;
        return from + (to - from) * factor;
    }

    public boolean isStarted() {
        return start != -1L;
    }

    protected float mathPercent() {
        if (isStarted()) {
            long timeDiff = System.nanoTime() - start;
            long dur = TimeUnit.MILLISECONDS.toNanos(timeMilliseconds);
            double percent = (double) timeDiff / (double) dur;
            if (percent >= 1F) return 1F;
            return (float) percent;
        }
        return 1F;
    }

}
