/*
 * Handles OK in two passes. The first pass reads the rating that StarClickListener stored as OK's
 * tag, then either closes with a thanks toast or turns the same dialog into the Google Play step.
 * The second pass, with googleStep set, opens the app's store page. Every view it rewrites is
 * passed in from the dialog, so the listener holds no ids of its own.
 */
package c.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import a.b.k.AppDialog;

/**
 * OK of the rate dialog. A rating below the threshold is thanked and closes the dialog; a higher
 * one turns the dialog into the Google Play step, whose OK opens the app's store page.
 */
public class RateSubmitListener implements View.OnClickListener {
    /**
     * Ratings below this close the dialog, and ratings equal to it or above lead to the store
     * step. Example: with a threshold of 4, a rating of 3 closes and a rating of 4 moves on.
     */
    private final int threshold;
    private final Activity activity;
    private final String thanks;
    private final AppDialog dialog;
    private final TextView title;
    private final TextView content;
    private final View stars;
    private final Button never;
    private final TextView googleLbl;
    private final ImageView googleImg;
    private final String rateText;
    private final Button ok;
    private final String okText;
    private final Button later;
    private final String laterText;
    /**
     * False until the first high rating. Once it is set, the next OK goes to the store and does
     * not read the tag again.
     */
    private boolean googleStep;

    public RateSubmitListener(int threshold, Activity activity, String thanks, AppDialog dialog, TextView title,
                              TextView content, View stars, Button never, TextView googleLbl, ImageView googleImg,
                              String rateText, Button ok, String okText, Button later, String laterText) {
        this.threshold = threshold;
        this.activity = activity;
        this.thanks = thanks;
        this.dialog = dialog;
        this.title = title;
        this.content = content;
        this.stars = stars;
        this.never = never;
        this.googleLbl = googleLbl;
        this.googleImg = googleImg;
        this.rateText = rateText;
        this.ok = ok;
        this.okText = okText;
        this.later = later;
        this.laterText = laterText;
    }

    @Override
    public void onClick(View view) {
        if (googleStep) {
            // The activity's own package name picks the app's page in the store.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
            dialog.dismiss();
        } else if ((Integer) ok.getTag() < threshold) {
            Toast.makeText(activity, thanks, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        } else {
            // The dialog stays open. Its views are rewritten in place, hiding the rating controls
            // and the never-ask button and showing the Google Play label and image.
            googleStep = true;
            title.setText(thanks);
            content.setVisibility(View.GONE);
            stars.setVisibility(View.GONE);
            never.setVisibility(View.GONE);
            googleLbl.setText(rateText);
            googleLbl.setVisibility(View.VISIBLE);
            googleImg.setVisibility(View.VISIBLE);
            ok.setText(okText);
            later.setText(laterText);
        }
    }
}
