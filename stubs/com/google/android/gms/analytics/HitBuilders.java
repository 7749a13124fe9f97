// Stand-in for Google Analytics' HitBuilders (not served here): an event hit as its parameter map.
package com.google.android.gms.analytics;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds an event hit as a key-sorted map of its parameters; build returns a copy, so later setter
 * calls leave earlier results unchanged.
 */
public final class HitBuilders {

    private HitBuilders() {
    }

    public static class EventBuilder {

        private final Map<String, String> params = new TreeMap<>();

        public EventBuilder() {
            params.put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            params.put("&ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            params.put("&ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }

        public Map<String, String> build() {
            return new TreeMap<>(params);
        }
    }
}
