// Stand-in for the games library's AnimationStorageImpl: runs its initializer once before the first
// use, then hands each owner (by identity) its own copy of a registered animation.
package su.ixneren.games.client.util.anim.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Consumer;

import su.ixneren.games.client.util.anim.AbstractAnimation;
import su.ixneren.games.client.util.anim.interfaces.IAnimationTimer;

public class AnimationStorageImpl implements AnimationStorage {
    private final Map<String, AbstractAnimation<?, ?>> registered = new HashMap<>();
    /** Per key: owner (held weakly) to its copy. */
    private final Map<String, Map<Object, IAnimationTimer<?>>> copies = new HashMap<>();
    private Consumer<AnimationStorage> initializer;
    private boolean initialized;

    public static AnimationStorageImpl of() {
        return new AnimationStorageImpl();
    }

    /** Runs once, before the first register or get. */
    public synchronized AnimationStorageImpl setInitializer(Consumer<AnimationStorage> initializer) {
        this.initializer = initializer;
        this.initialized = false;
        return this;
    }

    private void init() {
        if (!initialized) {
            initialized = true;
            if (initializer != null) initializer.accept(this);
        }
    }

    @Override
    public synchronized void register(String key, AbstractAnimation<?, ?> animation) {
        init();
        registered.put(key, animation);
        copies.remove(key);
    }

    @Override
    public synchronized IAnimationTimer<?> get(String key, Object owner) {
        init();
        AbstractAnimation<?, ?> animation = registered.get(key);
        if (animation == null) {
            throw new IllegalArgumentException("No animation registered as " + key);
        }
        return copies.computeIfAbsent(key, k -> new WeakHashMap<>())
                .computeIfAbsent(owner, o -> animation.copy());
    }
}
