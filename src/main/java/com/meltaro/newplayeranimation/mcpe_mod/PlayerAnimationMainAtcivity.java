/*
 * Runs the app's start screen. On creation it sets the layout, shows a banner ad when allowed,
 * prepares native ads and wires three buttons: one opens the mod viewer, one opens a privacy
 * policy page in a browser and one builds a rating dialog on the spot. The rating dialog is
 * inflated from a layout, tinted with one blue color and handed to star, submit, later and
 * never-ask listeners, which do the rest of the work. Pressing back asks for confirmation before
 * the activity is finished.
 */
package com.meltaro.newplayeranimation.mcpe_mod;

import a.b.k.AppDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import b.j.a.a.ActivityLauncher;
import b.j.a.a.BaseActivity;
import b.j.a.a.MainNativeCallbacks;

import c.a.Drawables;
import c.a.Ids;
import c.a.LaterClickListener;
import c.a.Layouts;
import c.a.NeverAskListener;
import c.a.RateHelper;
import c.a.RateSubmitListener;
import c.a.StarClickListener;

import com.appodeal.ads.Appodeal;

/**
 * Builds on BaseActivity, whose setup method and static showAd flag this screen relies on.
 */
public class PlayerAnimationMainAtcivity extends BaseActivity {

    /**
     * Turns native ad auto-caching off first and then requests one native ad explicitly, so only
     * this call loads one; the callbacks object is given this activity to act on the loaded ad.
     */
    public void setupAds() {
        Appodeal.setAutoCache(Appodeal.NATIVE, false);
        Appodeal.cache(this, Appodeal.NATIVE);
        Appodeal.setNativeCallbacks(new MainNativeCallbacks(this));
    }

    /**
     * Replaces the default back action, so the activity finishes only when Yes is tapped; No has a
     * null listener and just closes the dialog, which keeps the screen open.
     */
    @Override
    public void onBackPressed() {

        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Exit App")
                .setMessage("Are you sure you want to exit this app?")
                .setPositiveButton("Yes", (dialog, which) -> finish())
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setup and the findViewById calls below, which would
        // otherwise find no views and fail on the null result.
        setContentView(R.layout.player_animationmain_activity);
        setup();

        // The banner is shown only while the shared BaseActivity.showAd flag is true, but native
        // ads are prepared either way.
        if (BaseActivity.showAd)
            Appodeal.show(this, Appodeal.BANNER_VIEW);

        setupAds();

        findViewById(R.id.startActivity).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Starts the viewer with an empty extra key and value, because the viewer reads no
                // extra.
                ActivityLauncher.launch(PlayerAnimationMainAtcivity.this, PlayerAnimationModViewer.class, "", "");
            }
        });

        findViewById(R.id.mayPrivacy).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Hands the policy address to whatever app handles ACTION_VIEW; startActivity
                // throws ActivityNotFoundException if no such app is installed.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy")));
            }
        });

        findViewById(R.id.rateApp).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Activity activity = PlayerAnimationMainAtcivity.this;
                AppDialog.Builder builder;
                AppDialog alertDialog;
                View dialogView;
                RelativeLayout backLay;
                AppCompatButton okBtn;
                Button laterBtn;
                Button exitBtn;
                TextView titleLbl;
                TextView contentLbl;
                TextView googleLbl;
                View starsLay;
                ImageView googleImg;
                ImageButton[] stars = new ImageButton[5];
                ImageButton star1;
                ImageButton star2;
                ImageButton star3;
                ImageButton star4;
                ImageButton star5;
                int activeStarID = Drawables.ic_star_active;
                int deactiveStarID = Drawables.ic_star_deactive;
                int colorInt = Color.parseColor("#2196F3");

                // Marks rating as used and records the current time through RateHelper before the
                // dialog is built, so the timestamp is saved even if the user closes the dialog
                // without rating.
                RateHelper.rateEnabled = false;
                RateHelper.saveLastShown(activity, System.currentTimeMillis());
                builder = new AppDialog.Builder(activity);
                dialogView = activity.getLayoutInflater().inflate(Layouts.dialog_rate, null);
                builder.setView(dialogView);
                alertDialog = builder.create();
                // Both cancel paths are off, so back presses and taps outside do nothing and only
                // the dialog's own buttons can close it.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                backLay = dialogView.findViewById(Ids.alert_LAY_back);
                okBtn = dialogView.findViewById(Ids.alert_BTN_ok);
                laterBtn = dialogView.findViewById(Ids.alert_BTN_later);
                exitBtn = dialogView.findViewById(Ids.alert_BTN_stop);
                titleLbl = dialogView.findViewById(Ids.alert_LBL_title);
                contentLbl = dialogView.findViewById(Ids.alert_LBL_content);
                googleLbl = dialogView.findViewById(Ids.alert_LBL_google);
                starsLay = dialogView.findViewById(Ids.alert_LAY_stars);
                googleImg = dialogView.findViewById(Ids.alert_IMG_google);
                // Each star is stored in the array, which the shared star listener receives, and
                // also in its own variable so its click listener can be attached.
                stars[0] = star1 = dialogView.findViewById(Ids.alert_BTN_star_1);
                stars[1] = star2 = dialogView.findViewById(Ids.alert_BTN_star_2);
                stars[2] = star3 = dialogView.findViewById(Ids.alert_BTN_star_3);
                stars[3] = star4 = dialogView.findViewById(Ids.alert_BTN_star_4);
                stars[4] = star5 = dialogView.findViewById(Ids.alert_BTN_star_5);
                googleLbl.setVisibility(View.GONE);
                googleImg.setVisibility(View.GONE);
                backLay.setBackgroundColor(colorInt);
                // MULTIPLY tints the button's existing background with the blue rather than
                // replacing its shape.
                okBtn.getBackground().setColorFilter(colorInt, PorterDuff.Mode.MULTIPLY);
                titleLbl.setTextColor(colorInt);
                contentLbl.setTextColor(colorInt);
                // Masks off the alpha byte before formatting. For example, parseColor("#2196F3")
                // gives 0xFF2196F3, the mask leaves 0x2196F3, and %06X prints "#2196F3"; the zero
                // padding keeps six digits even when the leading byte is small.
                String colorHex = String.format("#%06X", colorInt & 0xFFFFFF);
                // Both secondary buttons get the color that RateHelper.adjustHex returns for this
                // hex and -33; that result must be a string Color.parseColor accepts, or
                // parseColor throws IllegalArgumentException.
                laterBtn.setTextColor(Color.parseColor(RateHelper.adjustHex(colorHex, -33)));
                exitBtn.setTextColor(Color.parseColor(RateHelper.adjustHex(colorHex, -33)));
                // One listener instance serves all five stars and is given the star array, both
                // drawable ids, the submit button and its label text.
                StarClickListener starsLis = new StarClickListener(stars, activeStarID, deactiveStarID, okBtn, "Continue");
                star1.setOnClickListener(starsLis);
                star2.setOnClickListener(starsLis);
                star3.setOnClickListener(starsLis);
                star4.setOnClickListener(starsLis);
                star5.setOnClickListener(starsLis);
                titleLbl.setText("Rate Us");
                contentLbl.setText("Tell others what you think about this app");
                if ("Continue".equals(""))
                {
                    okBtn.setVisibility(View.INVISIBLE);
                }
                else
                {
                    okBtn.setText("Continue");
                    // This second setText is the label that is shown: "?/5", a newline, then
                    // "Continue".
                    okBtn.setText(String.format("%s/5\n", "?") + "Continue");
                    // The submit listener receives the dialog, the title, content, stars, Google
                    // label and image, and the buttons, together with the texts it may place in
                    // them.
                    okBtn.setOnClickListener(new RateSubmitListener(4, activity, "Thanks for the feedback", alertDialog, titleLbl, contentLbl, starsLay, exitBtn, googleLbl, googleImg, "Please take a moment and rate us on Google Play", okBtn, "click here", laterBtn, "Cancel"));
                }
                // The submit button starts disabled; the star listener above holds a reference to
                // it.
                okBtn.setEnabled(false);
                laterBtn.setText("Ask me later");
                laterBtn.setOnClickListener(new LaterClickListener(alertDialog));
                exitBtn.setText("Never ask again");
                exitBtn.setOnClickListener(new NeverAskListener(activity, alertDialog));
                // The later button ends up labeled Cancel and the never-ask button is hidden, so
                // the dialog opens with the stars, the submit button and Cancel as its controls.
                laterBtn.setText("Cancel");
                exitBtn.setVisibility(View.GONE);
                alertDialog.show();
            }
        });

    }
}
