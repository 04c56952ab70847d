/*
 * Robolectric tests for the launcher screen. They check its three labelled buttons, that Start
 * opens the viewer, that Privacy Policy opens the policy address, and that back raises an exit
 * dialog whose two buttons either keep the app open or finish it.
 */
package com.meltaro.newplayeranimation.mcpe_mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Test
    public void launcherShowsItsThreeButtons() throws Exception {
        Activity main = Screens.launcher();
        // The expected class name is spelled as in the app, and Screens.launcher finds that class
        // through the manifest's launcher intent.
        assertEquals(PlayerAnimationMainAtcivity.class, main.getClass());
        String[] texts = {"Start", "Privacy Policy", "Rate App"};
        int[] ids = {R.id.startActivity, R.id.mayPrivacy, R.id.rateApp};
        for (int i = 0; i < ids.length; i++) {
            Button button = main.findViewById(ids[i]);
            // isShown is true only if the button and all its ancestors are visible.
            assertTrue(button.isShown());
            assertEquals(texts[i], button.getText().toString());
        }
    }

    @Test
    public void startOpensTheViewer() throws Exception {
        Activity main = Screens.launcher();
        main.findViewById(R.id.startActivity).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Start opens the viewer by naming its component explicitly.
        assertEquals(PlayerAnimationModViewer.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void privacyPolicyOpensThePolicyAddress() throws Exception {
        Activity main = Screens.launcher();
        main.findViewById(R.id.mayPrivacy).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Privacy Policy sends a view intent for a fixed address.
        assertEquals("https://policy.example/privacy", started.getDataString());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        Activity main = Screens.launcher();
        // Back does not finish the screen at once; it raises the exit dialog first.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismiss work queued on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // A second back press builds a fresh dialog, and its positive button finishes the
        // launcher.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
