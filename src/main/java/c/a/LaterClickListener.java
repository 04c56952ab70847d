/*
 * Closes the dialog it holds and leaves RateHelper.rateEnabled unchanged, unlike NeverAskListener.
 */
package c.a;

import android.view.View;

import a.b.k.AppDialog;

/**
 * Closes the rate dialog.
 */
public class LaterClickListener implements View.OnClickListener {
    private final AppDialog dialog;

    public LaterClickListener(AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
