// Stand-in for the Flutter engine (not served by any registry), written from the app's calls.
package io.flutter.plugin.common;

/** Old (v1) plugin registration API; only the Registrar type is referenced. */
public interface PluginRegistry {
    interface Registrar {}
}
