/*
 * Clears the shared RateHelper.rateEnabled flag and then dismisses the dialog. The flag is static,
 * so the change lasts only as long as the process.
 */
package c.a;

import android.app.Activity;
import android.view.View;

import a.b.k.AppDialog;

/**
 * Turns rating off and closes the rate dialog.
 */
public class NeverAskListener implements View.OnClickListener {
    private final AppDialog dialog;

    public NeverAskListener(Activity activity, AppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RateHelper.rateEnabled = false;
        dialog.dismiss();
    }
}
