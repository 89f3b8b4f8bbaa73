/*
 * Stand-in for Google-internal analytics code (not served) under the name the app's code uses. Subscriptions to published events, delivered on each subscriber's executor.
 */
package events;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class EventSubscriber {

    /** An event with its payload. */
    public static class Event<T> {
        private final Class<T> type;
        private final T payload;

        public Event(Class<T> type, T payload) {
            this.type = type;
            this.payload = payload;
        }

        public T getPayload() {
            return payload;
        }
    }

    /** Handles the events of one type. */
    public interface EventHandler {
        void handle(Event<?> event);
    }

    private final Map<Class<?>, List<Object[]>> handlers = new ConcurrentHashMap<>();

    public <T> void subscribe(Class<T> type, Executor executor, EventHandler handler) {
        handlers.computeIfAbsent(type, t -> new CopyOnWriteArrayList<>()).add(new Object[]{executor, handler});
    }

    /** Hands the event to each handler of its type on that handler's executor. */
    public <T> void publish(Event<T> event) {
        for (Object[] entry : handlers.getOrDefault(event.type, new CopyOnWriteArrayList<>())) {
            ((Executor) entry[0]).execute(() -> ((EventHandler) entry[1]).handle(event));
        }
    }
}
