/*
 * Builds a white-on-dark text bar for an activity. show() attaches the bar to the bottom of the
 * activity's content frame and posts its removal after duration milliseconds on the bar's own
 * queue.
 */
package b.k.a.a.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a message at the bottom of an activity's screen, removed after a given time.
 */
public class MessageBar {
    private final ViewGroup parent;
    private final TextView bar;
    private final int duration;

    private MessageBar(Activity activity, CharSequence text, int duration) {
        // android.R.id.content is the frame that holds the activity's layout, so the bar is added
        // over that layout as its last child.
        this.parent = activity.findViewById(android.R.id.content);
        this.bar = new TextView(activity);
        this.duration = duration;
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.parseColor("#323232"));
        bar.setPadding(32, 24, 32, 24);
    }

    public static MessageBar make(Activity activity, CharSequence text, int duration) {
        return new MessageBar(activity, text, duration);
    }

    public void show() {
        // A view can have only one parent, so show() must not run again before the earlier bar has
        // been removed.
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(() -> parent.removeView(bar), duration);
    }
}
