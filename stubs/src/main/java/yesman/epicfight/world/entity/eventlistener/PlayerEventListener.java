// Stand-in for Epic Fight's PlayerEventListener: calls every listener of an event type, in the order added.
package yesman.epicfight.world.entity.eventlistener;

import java.util.*;
import java.util.function.Consumer;

public class PlayerEventListener {

    private final Map<EventType, List<Consumer<PlayerEvent>>> listeners = new HashMap<>();

    public void addEventListener(EventType type, UUID uuid, Consumer<PlayerEvent> listener) {
        listeners.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
    }

    public void triggerEvents(EventType type, PlayerEvent event) {
        listeners.getOrDefault(type, List.of()).forEach(listener -> listener.accept(event));
    }

    public enum EventType {
        CLIENT_ITEM_USE_EVENT, SERVER_ITEM_USE_EVENT, SERVER_ITEM_STOP_EVENT
    }
}
