/*
 * Builds a dialog with a title, a message and two buttons. The Builder collects the title, the
 * content, the cancelable flag and each button's text and callback, and build() applies them all
 * to a new dialog. build() does not show the dialog, so the caller must do that.
 */
package b.l.a;

import android.content.Context;

/**
 * A dialog with a title, content and a positive and a negative button.
 */
public class MaterialDialog extends BaseDialog {
    protected MaterialDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        public CharSequence title;
        public CharSequence content;
        /**
         * The dialog can be closed with back unless this is set to false before build().
         */
        public boolean cancelable = true;
        private CharSequence positiveText;
        private ButtonCallback positiveCallback;
        private CharSequence negativeText;
        private ButtonCallback negativeCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder positive(CharSequence text, ButtonCallback callback) {
            positiveText = text;
            positiveCallback = callback;
            return this;
        }

        public Builder negative(CharSequence text, ButtonCallback callback) {
            negativeText = text;
            negativeCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(content);
            dialog.setCancelable(cancelable);
            // BUTTON_POSITIVE and BUTTON_NEGATIVE are the platform's button indexes, and
            // BaseDialog passes them unchanged to the callback as which.
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveCallback);
            dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeCallback);
            return dialog;
        }
    }
}
