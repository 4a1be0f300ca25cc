// Stand-in for the Flutter engine (not served by any registry), written from the app's calls:
// the "thaw" plugin's activity that AstronomiaFlutterActivity extends.
package io.flutter.embedding.android;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

/**
 * Shows a plain FrameLayout for the engine cached under the intent's
 * FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID (a missing cache entry throws
 * IllegalStateException in onCreate; no id: the activity makes and later destroys its own
 * engine). If the activity implements FlutterUiDisplayListener it is told once that the UI is
 * displayed, in the first onPostResume, and that it no longer is, in onDestroy.
 */
public class ThawFlutterFragmentActivity extends FragmentActivity {
    private FlutterEngine flutterEngine;
    private boolean ownsEngine;
    private boolean uiDisplayed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cachedEngineId = getCachedEngineId();
        if (cachedEngineId != null) {
            flutterEngine = FlutterEngineCache.getInstance().get(cachedEngineId);
            if (flutterEngine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the"
                        + " FlutterEngineCache: '" + cachedEngineId + "'");
            }
        } else {
            flutterEngine = new FlutterEngine(this);
            ownsEngine = true;
        }
        String backgroundMode = getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_BACKGROUND_MODE);
        if (FlutterActivityLaunchConfigs.BackgroundMode.transparent.name().equals(backgroundMode)) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(new FrameLayout(this));
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!uiDisplayed) {
            uiDisplayed = true;
            if (this instanceof FlutterUiDisplayListener) {
                ((FlutterUiDisplayListener) this).onFlutterUiDisplayed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (uiDisplayed && this instanceof FlutterUiDisplayListener) {
            ((FlutterUiDisplayListener) this).onFlutterUiNoLongerDisplayed();
        }
        if (ownsEngine && flutterEngine != null) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
        super.onDestroy();
    }

    /** The FlutterEngineCache id from the intent, or null. */
    protected String getCachedEngineId() {
        return getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID);
    }

    /** The engine this activity shows; null before onCreate and after onDestroy. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}
