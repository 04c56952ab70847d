/*
 * Robolectric tests for the add-on page. Each test reaches the page the way a user does: through
 * the launcher's Start button and then a preview tap in the viewer. The tests check the page text
 * and a download that fills the progress bar and copies the asset. They also check the success
 * dialog's two buttons, both with and without the saved file.
 */
package com.meltaro.newplayeranimation.mcpe_mod;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import b.l.a.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AddonPageTest {
    /** Opens the page of a preview, storage granted and laid out as on a device. */
    private static PlayerAnimationModsDernier openPage(int previewId) throws Exception {
        // Granting write access and placing the public folder in Robolectric's sandbox storage
        // lets DownloadTask write without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Activity main = Screens.launcher();
        main.findViewById(R.id.startActivity).performClick();
        Activity viewer = Screens.next(main);
        viewer.findViewById(previewId).performClick();
        // The page is built from the intent the viewer started, so whatever the preview tap put
        // into that intent reaches the page.
        return (PlayerAnimationModsDernier) Screens.next(viewer);
    }

    private static byte[] readAll(InputStream in) throws Exception {
        try (InputStream stream = in) {
            // The try block closes the caller's stream even if the read fails.
            return stream.readAllBytes();
        }
    }

    @Test
    public void pageShowsTheAddonsTitleAndDescription() throws Exception {
        PlayerAnimationModsDernier page = openPage(R.id.imageNum2);
        // The expected title carries the tapped preview's number, so imageNum2 gives [2].
        assertEquals("[2] Mod New Player Animation", ((TextView) page.findViewById(R.id.titleMod)).getText().toString());
        assertEquals(page.getString(R.string.player_animationmyinfo),
                ((TextView) page.findViewById(R.id.main_descript)).getText().toString());
    }

    @Test
    public void downloadSavesTheAddonAndLaunchOpensIt() throws Exception {
        PlayerAnimationModsDernier page = openPage(R.id.imageNum1);
        byte[] asset = readAll(page.getAssets().open("playeranimation.mcaddon"));
        page.findViewById(R.id.startDownload).performClick();
        // The start button hides at once, before the download thread has done any work.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.startDownload).getVisibility());
        // DownloadTask runs on its own thread, so waitFor keeps idling the main looper until the
        // posted success dialog appears.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        // 3000 is DownloadTask's MAX, so the bar must be full.
        assertEquals(3000, page.progressBar.getProgress());
        assertTrue(page.progressText.getText().toString().contains("100"));
        // The saved file must match the asset byte for byte.
        assertArrayEquals(asset, Files.readAllBytes(new File(page.folder, "playeranimation.mcaddon").toPath()));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Installer Success", shadowOf(dialog).getTitle().toString());
        // Positive finishes the page and starts a viewer for the saved file.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        Intent view = shadowOf(page).getNextStartedActivity();
        Uri uri = view.getData();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/octet-stream", view.getType());
        assertEquals(page.getPackageName() + ".fileProvider", uri.getAuthority());
        // The viewer is reached through the app's file provider and must receive read access to
        // the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading through the URI must return the asset, which shows that the provider maps to the
        // saved file.
        assertArrayEquals(asset, readAll(page.getContentResolver().openInputStream(uri)));
    }

    @Test
    public void cancelClosesAndLaunchWithoutTheFileOpensNothing() throws Exception {
        PlayerAnimationModsDernier page = openPage(R.id.imageNum4);
        // Pointing folder at an empty directory means the positive button finds no file.
        page.folder = Files.createTempDirectory("empty").toFile();
        page.showSuccessDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());

        page.showSuccessDialog();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // Without the file, the page still finishes but starts no activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
