/*
 * Robolectric tests for the rate dialog opened by the launcher's Rate App button. They cover the
 * stored show time and star taps that light stars and enable OK. They also cover the thanks path
 * for a low rating, the two-step path to the store page for a high rating, Cancel, and
 * RateHelper.adjustHex.
 */
package com.meltaro.newplayeranimation.mcpe_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import c.a.RateHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * Set by open() so that tests can check the intents and preferences of the activity that owns
     * the dialog.
     */
    private Activity main;

    private AlertDialog open() throws Exception {
        main = Screens.launcher();
        main.findViewById(R.id.rateApp).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static int imageOf(AlertDialog dialog, int starId) {
        ImageButton star = dialog.findViewById(starId);
        // Robolectric records the resource each drawable was made from, which tells the lit star
        // image apart from the unlit one.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void lowRatingIsThankedAndCloses() throws Exception {
        long before = System.currentTimeMillis();
        AlertDialog dialog = open();
        Button ok = dialog.findViewById(R.id.alert_BTN_ok);
        assertTrue(dialog.isShowing());
        // Before any tap, OK shows ?/5 and stays disabled.
        assertEquals("?/5\nContinue", ok.getText().toString());
        assertFalse(ok.isEnabled());
        long shown = main.getSharedPreferences(RateHelper.PREFS, Context.MODE_PRIVATE).getLong(RateHelper.LAST_SHOWN, 0);
        // Opening the dialog stores the current time, so the stored value is at least the time
        // read before opening.
        assertTrue(shown >= before);

        dialog.findViewById(R.id.alert_BTN_star_3).performClick();
        assertEquals("3/5\nContinue", ok.getText().toString());
        assertTrue(ok.isEnabled());
        int[] stars = {R.id.alert_BTN_star_1, R.id.alert_BTN_star_2, R.id.alert_BTN_star_3,
                R.id.alert_BTN_star_4, R.id.alert_BTN_star_5};
        for (int i = 0; i < stars.length; i++)
            assertEquals(i < 3 ? R.drawable.ic_star_active : R.drawable.ic_star_deactive, imageOf(dialog, stars[i]));

        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A rating of 3 falls below the dialog's threshold, so OK shows a thanks toast and closes
        // the dialog.
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void highRatingLeadsToTheStorePage() throws Exception {
        AlertDialog dialog = open();
        Button ok = dialog.findViewById(R.id.alert_BTN_ok);
        dialog.findViewById(R.id.alert_BTN_star_5).performClick();
        // A rating of 5 reaches the threshold, so the first OK turns the dialog into the store
        // step and keeps it open.
        ok.performClick();
        TextView google = dialog.findViewById(R.id.alert_LBL_google);
        assertEquals("Please take a moment and rate us on Google Play", google.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.alert_IMG_google).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.alert_LAY_stars).getVisibility());
        assertEquals("click here", ok.getText().toString());
        assertTrue(dialog.isShowing());

        // The second OK opens this package's store page and closes the dialog.
        ok.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), started.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelCloses() throws Exception {
        AlertDialog dialog = open();
        Button later = dialog.findViewById(R.id.alert_BTN_later);
        // Cancel closes the dialog without a rating.
        assertEquals("Cancel", later.getText().toString());
        later.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adjustHexShiftsEachChannelWithinRange() {
        assertEquals("#0075D2", RateHelper.adjustHex("#2196F3", -33));
        // Channels are clamped, so 0xF0 plus 17 is 257 and becomes FF, 0x10 plus 17 gives 0x21,
        // and 0x00 plus 17 gives 0x11.
        assertEquals("#FF2111", RateHelper.adjustHex("#F01000", 17));
    }
}
