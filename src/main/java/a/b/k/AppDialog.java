/*
 * Wraps the platform AlertDialog around a single custom view. The Builder keeps the context and
 * the view, and create() makes a dialog holding that view without showing it.
 */
package a.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * An AlertDialog that shows one custom view.
 */
public class AppDialog extends AlertDialog {
    protected AppDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public AppDialog create() {
            // Each call to create() builds a new dialog, so two calls give two dialogs that both
            // refer to the same view.
            AppDialog dialog = new AppDialog(context);
            dialog.setView(view);
            return dialog;
        }
    }
}
