/*
 * Working replacement of the Layer SDK's Metadata, written for this project, with only the members
 * the app calls: string values under string keys.
 */
package com.layer.sdk.messaging;

import java.util.LinkedHashMap;
import java.util.Map;

public class Metadata {

    final Map<String, Object> values = new LinkedHashMap<>();

    private Metadata() {
    }

    public static Metadata newInstance() {
        return new Metadata();
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }
}
