// Stand-in for the Flutter engine (not served by any registry), written from the app's calls.
package io.flutter.embedding.engine.plugins;

/** The engine's plugin set (FlutterEngine.getPlugins()). */
public interface PluginRegistry {
    /** Attaches the plugin to the engine; a second plugin of the same class is ignored. */
    void add(FlutterPlugin plugin);
}
