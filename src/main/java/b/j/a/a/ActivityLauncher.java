package b.j.a.a;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher {
    /** Starts target from activity with the string extra key=value. */
    public static void launch(Activity activity, Class<?> target, String key, String value) {
        Intent intent = new Intent(activity, target);
        intent.putExtra(key, value);
        activity.startActivity(intent);
    }
}
