package b.j.a.a;

import android.app.Activity;

/**
 * The native ad callbacks of the preview viewer: the same as MainNativeCallbacks.
 */
public class ViewerNativeCallbacks extends MainNativeCallbacks {
    public ViewerNativeCallbacks(Activity activity) {
        super(activity);
    }
}
