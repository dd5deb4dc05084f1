/*
 * Holds one analytics event: type and name are fixed at construction, and params starts as an
 * empty HashMap that callers fill through getParams.
 */
package net.zenvevik.ping;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics event: type is its category, name its action. getParams returns the live map.
 */
public class Event {

    private final String type;
    private final String name;
    private final Map<String, Object> params;

    public Event(String type, String name) {
        this.type = type;
        this.name = name;
        this.params = new HashMap<>();
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        // Params print in HashMap order, not the order they were added.
        return "Event{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", params=" + params +
                '}';
    }
}
