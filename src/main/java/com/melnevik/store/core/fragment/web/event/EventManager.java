/*
 * A process-wide registry from action names to Event instances. addEvent replaces any earlier
 * event for the same action and returns the manager for chaining.
 */
package com.melnevik.store.core.fragment.web.event;

import java.util.HashMap;

/**
 * The events registered at start-up, by action.
 */
public final class EventManager {

    private static final EventManager INSTANCE = new EventManager();

    private final HashMap<String, Event> events = new HashMap<>();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public EventManager addEvent(String action, Event event) {
        events.put(action, event);
        return this;
    }

    /**
     * An action nobody registered gets an event that does nothing.
     */
    public Event createEvent(String action) {
        Event event = events.get(action);
        if (event == null) {
            return new Event() {
                @Override
                public String getAction() {
                    return action;
                }

                @Override
                public String execute(String params) {
                    return null;
                }
            };
        }
        // A registered action returns the same stored instance each time, so a fragment set on it
        // stays there for the next caller.
        return event;
    }
}
