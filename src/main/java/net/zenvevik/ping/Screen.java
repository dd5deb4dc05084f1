/*
 * Value object naming a screen view, with optional parameters added fluently through put. The map
 * is mutable and returned directly, and toString shows only the name, which is what logcat output
 * uses.
 */
package net.zenvevik.ping;

import java.util.HashMap;
import java.util.Map;

public class Screen {

    private final String name;
    private final Map<String, Object> params;

    public Screen(String name) {
        this.name = name;
        this.params = new HashMap<>();
    }

    public Screen put(String name, Object value) {
        params.put(name, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return "Screen{" +
                "name='" + name + '\'' +
                '}';
    }
}
