// Stand-in for FML's EventBus: register listeners' @SubscribeEvent methods and post events to
// every method whose parameter type accepts the event, highest priority first.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class EventBus {
    private final List<Handler> handlers = new ArrayList<>();

    public void register(Object listener) {
        for (Method method : listener.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            // Methods with another parameter count are skipped silently, and any parameter type is
            // accepted; FML's EventBus throws IllegalArgumentException in both cases.
            if (subscribe != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method, subscribe.priority()));
            }
        }
    }

    /** Calls the matching handlers; returns whether the event was cancelled (never, here). */
    public boolean post(Object event) {
        List<Handler> matching = new ArrayList<>();
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                matching.add(handler);
            }
        }
        matching.sort(Comparator.comparing(handler -> handler.priority));
        for (Handler handler : matching) {
            try {
                handler.method.invoke(handler.listener, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    private static final class Handler {
        final Object listener;
        final Method method;
        final EventPriority priority;

        Handler(Object listener, Method method, EventPriority priority) {
            this.listener = listener;
            this.method = method;
            this.priority = priority;
        }
    }
}
