// Stand-in base for the games library's animations: moves from the current value to a stage's
// value over the stage's duration (System.currentTimeMillis), then on through stages marked
// autoNext.
package su.ixneren.games.client.util.anim;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import su.ixneren.games.client.util.anim.interfaces.IAnimationTimer;

public abstract class AbstractAnimation<T, SELF extends AbstractAnimation<T, SELF>> implements IAnimationTimer<T> {
    private final List<Stage<T>> stages = new ArrayList<>();
    private final long createdAt = System.currentTimeMillis();
    private boolean autoStart;

    private boolean started;
    private int index;
    /** Where the move to the current stage began; null means the stage's own value. */
    private T from;
    private long startTime;

    protected abstract SELF self();

    /** A new, unstarted animation of the same kind. */
    protected abstract SELF create();

    /** The value at eased progress t (0..1) from a to b. */
    protected abstract T interpolate(T a, T b, double t);

    public synchronized SELF add(Stage<T> stage) {
        stages.add(stage);
        return self();
    }

    /** With true the animation starts at stage 0 when created and runs through the autoNext chain. */
    public synchronized SELF setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        if (autoStart) {
            started = true;
            index = 0;
            from = null;
            startTime = createdAt;
        }
        return self();
    }

    /** A fresh copy with the same stages and auto start (its clock starts now). */
    public synchronized SELF copy() {
        SELF copy = create();
        for (Stage<T> stage : stages) {
            copy.add(stage);
        }
        return copy.setAutoStart(autoStart);
    }

    @Override
    public synchronized SELF start(int stageIndex) {
        if (stageIndex < 0 || stageIndex >= stages.size()) {
            throw new IndexOutOfBoundsException("stage " + stageIndex + " of " + stages.size());
        }
        long now = System.currentTimeMillis();
        advance(now);
        if (stageIndex == index) return self();
        from = valueAt(now);
        index = stageIndex;
        startTime = now;
        started = true;
        return self();
    }

    @Override
    public synchronized T get() {
        if (stages.isEmpty()) return null;
        long now = System.currentTimeMillis();
        advance(now);
        return valueAt(now);
    }

    @Override
    public synchronized int getCurrentStageIndex() {
        advance(System.currentTimeMillis());
        return index;
    }

    @Override
    public List<Stage<T>> getStages() {
        return Collections.unmodifiableList(stages);
    }

    /** Goes on to the next stages whose predecessors are done and marked autoNext. */
    private void advance(long now) {
        if (!started) return;
        while (index < stages.size()) {
            Stage<T> stage = stages.get(index);
            if (now - startTime < stage.getDuration() || !stage.isAutoNext() || index + 1 >= stages.size()) {
                return;
            }
            from = stage.getValue();
            startTime += stage.getDuration();
            index++;
        }
    }

    private T valueAt(long now) {
        Stage<T> stage = stages.get(index);
        if (!started || from == null || stage.getDuration() <= 0) {
            return stage.getValue();
        }
        double t = Math.min(1d, Math.max(0d, (now - startTime) / (double) stage.getDuration()));
        return t >= 1d ? stage.getValue() : interpolate(from, stage.getValue(), stage.getType().process(t));
    }
}
