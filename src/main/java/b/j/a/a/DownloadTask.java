/*
 * Fills the add-on page's progress bar toward 3000 in random steps of 1 to 100, posting each value
 * to the UI thread. It then copies the add-on asset into the public Download folder and, if the
 * copy succeeds, shows the page's success dialog on the UI thread. The task writes the page's
 * count, fraction, folder and outputStream fields from its own thread, and the page later reads
 * them as the task left them.
 */
package b.j.a.a;

import android.os.Environment;

import com.meltaro.newplayeranimation.mcpe_mod.PlayerAnimationModsDernier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs off the main thread: advances the add-on page's progress to its max in random steps, then
 * saves the add-on asset into the public Download folder and shows the success dialog.
 */
public class DownloadTask implements Runnable {
    private static final String FILE_NAME = "playeranimation.mcaddon";
    private static final int MAX = 3000;

    private final PlayerAnimationModsDernier activity;

    public DownloadTask(PlayerAnimationModsDernier activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.count < MAX) {
            // Example: a count of 2950 plus a step of 80 gives 3030, which is clamped to 3000, so
            // the loop ends exactly at MAX.
            activity.count = Math.min(MAX, activity.count + 1 + activity.random.nextInt(100));
            activity.fraction = activity.count / (float) MAX;
            // These copies are taken before posting, so the UI shows this step's values even if
            // the loop has already moved on.
            final int count = activity.count;
            final int percent = (int) (activity.fraction * 100);
            activity.runOnUiThread(() -> {
                activity.progressBar.setProgress(count);
                activity.progressText.setText(percent + "%");
            });
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the task with no file written and no dialog shown.
                return;
            }
        }
        activity.folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        activity.folder.mkdirs();
        try (InputStream in = activity.getAssets().open(FILE_NAME)) {
            activity.outputStream = new FileOutputStream(new File(activity.folder, FILE_NAME));
            byte[] buffer = new byte[8192];
            // Copies until read reports the end of the asset.
            for (int n; (n = in.read(buffer)) > 0; )
                activity.outputStream.write(buffer, 0, n);
            activity.outputStream.close();
        } catch (IOException e) {
            // The error message replaces the percentage text, and the success dialog is not shown.
            activity.runOnUiThread(() -> activity.progressText.setText(e.getMessage()));
            return;
        }
        activity.runOnUiThread(activity::showSuccessDialog);
    }
}
