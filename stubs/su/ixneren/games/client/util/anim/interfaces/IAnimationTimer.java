// Stand-in for the games library's animation interface: a value that moves between stages over
// real time.
package su.ixneren.games.client.util.anim.interfaces;

import java.awt.Color;
import java.util.List;

import su.ixneren.games.client.util.anim.Stage;

public interface IAnimationTimer<T> {
    /** The value now. */
    T get();

    /** The value now, for a number animation. */
    default float getFloat() {
        return ((Number) get()).floatValue();
    }

    /** The value now, for a colour animation. */
    default Color getColor() {
        return (Color) get();
    }

    /** The stage the animation is moving to or resting at. */
    int getCurrentStageIndex();

    List<Stage<T>> getStages();

    /** Moves from the current value to the stage's value (nothing if that stage is already the current one). */
    IAnimationTimer<T> start(int stageIndex);
}
