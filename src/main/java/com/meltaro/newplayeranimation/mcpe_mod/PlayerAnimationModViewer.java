/*
 * Shows a screen of four mod previews, each image fetched from a remote address, and opens the
 * detail screen for whichever tile is tapped, using an extra to say which mod. Like the start
 * screen, it first sets up banner and native ads. On Android 6.0 or later it then checks the
 * storage write permission, and either asks for it or explains it in a short message.
 */
package com.meltaro.newplayeranimation.mcpe_mod;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import a.i.d.PermissionHelper;

import b.j.a.a.ActivityLauncher;
import b.j.a.a.BaseActivity;
import b.j.a.a.ViewerNativeCallbacks;
import b.k.a.a.a.MessageBar;
import b.n.a.ImageLoader;

import com.appodeal.ads.Appodeal;

public class PlayerAnimationModViewer extends BaseActivity {
    /**
     * Same ad preparation as the start screen, but with viewer-specific native callbacks.
     */
    public void setupAds() {
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache(this, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new ViewerNativeCallbacks(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player_animationmods_detail);
        setup();
        // The banner view id is set before show so the banner goes into this layout's view.
        Appodeal.setBannerViewId(R.id.appodeal_mods_detail);

        if (BaseActivity.showAd)
            Appodeal.show(this, Appodeal.BANNER_VIEW);

        setupAds();

        ImageView image1 = findViewById(R.id.image1);
        ImageView image2 = findViewById(R.id.image2);
        ImageView image3 = findViewById(R.id.image3);
        ImageView image4 = findViewById(R.id.image4);

        // Each preview is loaded with a null callback, so success or failure of the load is not
        // reported back here.
        ImageLoader.instance()
                .load("http://dl.dropboxusercontent.com/s/f8xelgizix7txiy/animation01.png?dl=0")
                .into(image1, null);

        ImageLoader.instance()
                .load("http://dl.dropboxusercontent.com/s/3j166ti4by16iuw/animation02.png?dl=0")
                .into(image2, null);

        ImageLoader.instance()
                .load("http://dl.dropboxusercontent.com/s/2xm7zoe6a0np6yn/animation03.png?dl=0")
                .into(image3, null);

        ImageLoader.instance()
                .load("http://dl.dropboxusercontent.com/s/235u101tq3liija/animation04.png?dl=0")
                .into(image4, null);

        // Each tile passes modNum as Num_1 to Num_4, and the detail screen compares against
        // exactly these strings, so the two places must match.
        findViewById(R.id.imageNum1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityLauncher.launch(PlayerAnimationModViewer.this, PlayerAnimationModsDernier.class, "modNum", "Num_1");
            }
        });

        findViewById(R.id.imageNum2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityLauncher.launch(PlayerAnimationModViewer.this, PlayerAnimationModsDernier.class, "modNum", "Num_2");
            }
        });

        findViewById(R.id.imageNum3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityLauncher.launch(PlayerAnimationModViewer.this, PlayerAnimationModsDernier.class, "modNum", "Num_3");
            }
        });

        findViewById(R.id.imageNum4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActivityLauncher.launch(PlayerAnimationModViewer.this, PlayerAnimationModsDernier.class, "modNum", "Num_4");
            }
        });
        // Runtime permission checks apply only from API 23; earlier versions grant manifest
        // permissions at install, so this block is skipped there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // When no rationale is needed, the permission is requested with request code 0;
                // otherwise a message is shown for 5000 milliseconds and no request is made.
                if (!PermissionHelper.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionHelper.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            0);
                } else {
                    MessageBar.make(this,
                            "Write External Storage permission allows us to do store images.\n" +
                                    "Please allow this permission in App Settings.\n" +
                                    "Or ReTheInstall the app.",
                            5000).show();
                }
            }
        }
    }
}
