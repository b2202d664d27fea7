// Stand-in for Forge's event bus (host): listeners get the events of their parameter's type; post says
// whether the event was cancelled.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add((Consumer<Event>) listener);
    }

    public boolean post(Event event) {
        for (Consumer<Event> listener : listeners) {
            try {
                listener.accept(event);
            } catch (ClassCastException notItsType) {
                // a listener of another event type
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
