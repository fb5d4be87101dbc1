// Stand-in for the games library's AnimationStorage: animations registered by key, each owner
// getting its own copy.
package su.ixneren.games.client.util.anim.storage;

import java.awt.Color;

import su.ixneren.games.client.util.anim.AbstractAnimation;
import su.ixneren.games.client.util.anim.interfaces.IAnimationTimer;

public interface AnimationStorage {
    /** Registers the animation that owners get copies of under key. */
    void register(String key, AbstractAnimation<?, ?> animation);

    /** The owner's own copy of the animation registered under key (made on first use). */
    IAnimationTimer<?> get(String key, Object owner);

    default Color getColor(String key, Object owner) {
        return get(key, owner).getColor();
    }

    default float getFloat(String key, Object owner) {
        return get(key, owner).getFloat();
    }
}
