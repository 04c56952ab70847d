package b.j.a.a;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeCallbacks;

/**
 * Shows the native ad for its activity once it has loaded.
 */
public class MainNativeCallbacks implements NativeCallbacks {
    private final Activity activity;

    public MainNativeCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeLoaded() {
        Appodeal.show(activity, Appodeal.NATIVE);
    }
}
