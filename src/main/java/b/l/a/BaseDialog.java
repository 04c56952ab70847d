/*
 * Extends the platform AlertDialog so that button clicks reach a ButtonCallback, which receives
 * this dialog as the Dialog interface rather than the platform's DialogInterface.
 */
package b.l.a;

import android.app.AlertDialog;
import android.content.Context;

import b.l.a.i.Dialog;

/**
 * A platform dialog whose buttons report to ButtonCallbacks.
 */
public class BaseDialog extends AlertDialog implements Dialog {
    public interface ButtonCallback {
        void onClick(Dialog dialog, int which);
    }

    protected BaseDialog(Context context) {
        super(context);
    }

    protected void setButton(int which, CharSequence text, ButtonCallback callback) {
        // The cast selects the OnClickListener overload of setButton, and the platform's button
        // index is passed through as which.
        setButton(which, text, (OnClickListener) (dialog, button) -> callback.onClick(this, button));
    }
}
