// Stand-in for the maker's library class of this name, which no registry serves.
package app.common.util.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.lib.base.util.callback.Callback;

public final class EventHub {
    private static final Map<String, List<Callback<Object>>> listeners = new HashMap<>();

    private EventHub() {
    }

    public static synchronized void register(String tag, Callback<Object> listener) {
        listeners.computeIfAbsent(tag, k -> new ArrayList<>()).add(listener);
    }

    /** Hands the event at once, on the caller's thread, to every listener registered under the tag. */
    public static void post(String tag, Object event) {
        List<Callback<Object>> targets;
        synchronized (EventHub.class) {
            targets = new ArrayList<>(listeners.getOrDefault(tag, List.of()));
        }
        for (Callback<Object> listener : targets) {
            listener.onResult(event);
        }
    }
}
