/*
 * Shows the detail page for one of four mods, chosen by the modNum extra, with a title, preview
 * image and description, and starts a download when the start area is tapped. The download runs as
 * a DownloadTask on its own thread and is given this activity, so it can reach the public fields
 * holding the views and state. showSuccessDialog closes this screen and offers to open
 * playeranimation.mcaddon from folder through a FileProvider content URI.
 */
package com.meltaro.newplayeranimation.mcpe_mod;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import b.j.a.a.BaseActivity;
import b.j.a.a.DernierNativeCallbacks;
import b.j.a.a.DownloadTask;
import b.l.a.BaseDialog;
import b.l.a.MaterialDialog;
import b.l.a.i.Dialog;
import b.n.a.ImageLoader;

import com.appodeal.ads.Appodeal;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class PlayerAnimationModsDernier extends BaseActivity {
    public ImageView finalImage;
    public String modNum;
    public int count = 0;
    public float fraction = 0.0F;
    public Random random;
    public ProgressBar progressBar;
    public LinearLayout startDownloadLayout;
    public TextView progressText;
    /**
     * folder is not assigned in this class, so it must be set before Launch is tapped, or the
     * getAbsolutePath call there throws NullPointerException.
     */
    public File folder;
    public FileOutputStream outputStream;

    public void setupAds() {
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache(this, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new DernierNativeCallbacks(this));
    }

    public void showSuccessDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title = "Installer Success";
        builder.content = "Just Launch with minecraft\n\n To start import\n" +
                "1. Create/Edit World.\n" +
                "2. Apply Behavior and Resource Pack.\n" +
                "3. Play :)";
        builder.cancelable = false;
        builder.positive("Launch", new BaseDialog.ButtonCallback() {
            @Override
            public void onClick(Dialog dialog, int which) {
                // finish only schedules the end of the activity, so the rest of this callback
                // still runs and can start the viewer for the file.
                PlayerAnimationModsDernier.this.finish();

                String path = folder.getAbsolutePath() + "/playeranimation.mcaddon";
                File file = new File(path);

                // If the file is missing, nothing is opened and the tap only closes this screen.
                if (file.exists()) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The authority, made of the package name plus .fileProvider, has to match a
                    // FileProvider declared in the manifest, or no path strategy is found for it.
                    String authority = getApplicationContext().getPackageName() + ".fileProvider";
                    FileProvider.PathStrategy strategy = FileProvider.getPathStrategy(PlayerAnimationModsDernier.this, authority);
                    // The other app gets a content URI, not a file path.
                    // FLAG_GRANT_READ_URI_PERMISSION lets it read that URI, and the generic
                    // octet-stream type leaves the choice of handler to the system.
                    Uri uri = strategy.getUriForFile(file);
                    i.setDataAndType(uri, "application/octet-stream");
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(i);
                }
            }
        });
        builder.negative("Cancel", new BaseDialog.ButtonCallback() {
            @Override
            public void onClick(Dialog dialog, int which) {
                ((BaseDialog) dialog).dismiss();
            }
        });
        MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_animationlaster);
        setup();
        Appodeal.setBannerViewId(R.id.appodeal_laster);

        if (BaseActivity.showAd)
            Appodeal.show(this, Appodeal.BANNER_VIEW);

        setupAds();

        TextView titleMod = this.findViewById(R.id.titleMod);
        TextView mainInfo = this.findViewById(R.id.main_descript);

        finalImage = findViewById(R.id.finalPic);
        progressBar = findViewById(R.id.pb);
        startDownloadLayout = findViewById(R.id.startDownload);
        progressText = findViewById(R.id.tvProgress);

        Intent intent = getIntent();
        // modNum must be present, because a missing extra gives null and the first equals call
        // below throws NullPointerException.
        modNum = intent.getStringExtra("modNum");
        random = new Random();
        // The bar spans 0 to 3000, so any progress written later must fall in that range.
        progressBar.setMax(3000);
        progressBar.setProgress(0);

        // Only Num_1 to Num_4 are handled, each setting a title, a preview and the shared
        // description; any other value leaves the layout's defaults in place.
        if (modNum.equals("Num_1")) {
            titleMod.setText("[1] Mod New Player Animation");
            ImageLoader.instance()
                    .load("http://dl.dropboxusercontent.com/s/f8xelgizix7txiy/animation01.png?dl=0")
                    .into(finalImage, null);
            mainInfo.setText(R.string.player_animationmyinfo);
        } else if (modNum.equals("Num_2")) {
            titleMod.setText("[2] Mod New Player Animation");
            ImageLoader.instance()
                    .load("http://dl.dropboxusercontent.com/s/3j166ti4by16iuw/animation02.png?dl=0")
                    .into(finalImage, null);
            mainInfo.setText(R.string.player_animationmyinfo);
        } else if (modNum.equals("Num_3")) {
            ImageLoader.instance()
                    .load("http://dl.dropboxusercontent.com/s/2xm7zoe6a0np6yn/animation03.png?dl=0")
                    .into(finalImage, null);
            titleMod.setText("[3] Mod New Player Animation");
            mainInfo.setText(R.string.player_animationmyinfo);
        } else if (modNum.equals("Num_4")) {
            ImageLoader.instance()
                    .load("http://dl.dropboxusercontent.com/s/235u101tq3liija/animation04.png?dl=0")
                    .into(finalImage, null);
            titleMod.setText("[4] Mod New Player Animation");
            mainInfo.setText(R.string.player_animationmyinfo);
        }

        findViewById(R.id.startDownload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressBar.setVisibility(View.VISIBLE);
                // Hiding the start area, which is also the clicked view, stops further taps from
                // starting a second download thread, because invisible views receive no touch
                // events.
                startDownloadLayout.setVisibility(View.INVISIBLE);
                progressText.setVisibility(View.VISIBLE);

                DownloadTask downloadTask = new DownloadTask(PlayerAnimationModsDernier.this);

                // The task runs off the main thread so its work does not block the UI; any changes
                // it makes to these views must be posted back to the main thread.
                new Thread(downloadTask).start();
            }
        });
    }
}
