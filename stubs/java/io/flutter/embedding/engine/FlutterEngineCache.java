// Stand-in for the Flutter engine (not served by any registry), written from the app's calls.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/** Process-wide map of engines by id. */
public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();

    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    /** Stores {@code engine} under {@code engineId}; a null engine removes the entry. */
    public synchronized void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            engines.put(engineId, engine);
        } else {
            engines.remove(engineId);
        }
    }

    public synchronized FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }
}
