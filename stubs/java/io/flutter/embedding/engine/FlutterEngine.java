// Stand-in for the Flutter engine (not served by any registry), written from the app's calls.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.Log;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An engine without Dart: a DartExecutor (the messenger) and the plugins attached to it. Like the
 * real engine, the constructor registers the app's plugins through
 * io.flutter.plugins.GeneratedPluginRegistrant.registerWith(FlutterEngine), found by reflection.
 */
public class FlutterEngine {
    private static final String TAG = "FlutterEngine";

    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins;

    /**
     * Unlike the real constructor, this stub loads no native library and starts no Dart runtime;
     * it only builds the plugin binding and registers the generated plugins.
     */
    public FlutterEngine(Context context) {
        Context appContext = context.getApplicationContext();
        plugins = new Plugins(new FlutterPlugin.FlutterPluginBinding(
                appContext != null ? appContext : context, dartExecutor));
        registerGeneratedPlugins();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches every plugin (onDetachedFromEngine). */
    public void destroy() {
        // Unlike the real engine, whose destroy also shuts down its native and Dart side, this
        // stub releases nothing beyond the plugins.
        plugins.detachAll();
    }

    private void registerGeneratedPlugins() {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, this);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "Tried to automatically register plugins with FlutterEngine (" + this
                    + ") but could not find or invoke the GeneratedPluginRegistrant.", e);
        }
    }

    private static final class Plugins implements PluginRegistry {
        private final Map<Class<?>, FlutterPlugin> attached = new LinkedHashMap<>();
        private final FlutterPlugin.FlutterPluginBinding binding;

        Plugins(FlutterPlugin.FlutterPluginBinding binding) {
            this.binding = binding;
        }

        @Override
        public void add(FlutterPlugin plugin) {
            if (attached.containsKey(plugin.getClass())) {
                Log.d(TAG, "Attempted to register plugin (" + plugin
                        + ") but it was already registered with this FlutterEngine.");
                return;
            }
            attached.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(binding);
        }

        void detachAll() {
            for (FlutterPlugin plugin : new ArrayList<>(attached.values())) {
                plugin.onDetachedFromEngine(binding);
            }
            attached.clear();
        }
    }
}
