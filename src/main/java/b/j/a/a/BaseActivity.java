package b.j.a.a;

import android.app.Activity;

import com.appodeal.ads.Appodeal;

/**
 * Base of the app's activities: the shared ad switch and the ad SDK setup.
 */
public class BaseActivity extends Activity {
    /** This build shows ads. */
    public static boolean showAd = true;

    /** Initialises the ad SDK for the banner view and native ads, before they are shown or cached. */
    public void setup() {
        Appodeal.initialize(this, Appodeal.BANNER_VIEW | Appodeal.NATIVE);
    }
}
