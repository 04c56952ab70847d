package b.j.a.a;

import android.app.Activity;

/**
 * The native ad callbacks of the add-on page: the same as MainNativeCallbacks.
 */
public class DernierNativeCallbacks extends MainNativeCallbacks {
    public DernierNativeCallbacks(Activity activity) {
        super(activity);
    }
}
