/*
 * Re-exports the R ids of the rate dialog's layout as constants in this package.
 */
package c.a;

import com.meltaro.newplayeranimation.mcpe_mod.R;

/**
 * View ids of the rate dialog, taken from R so they always match the built resources.
 */
public final class Ids {
    public static final int alert_LAY_back = R.id.alert_LAY_back;
    public static final int alert_LBL_title = R.id.alert_LBL_title;
    public static final int alert_LBL_content = R.id.alert_LBL_content;
    /**
     * The container of the five star buttons, which is hidden as a whole when the dialog moves to
     * the Google Play step.
     */
    public static final int alert_LAY_stars = R.id.alert_LAY_stars;
    public static final int alert_BTN_star_1 = R.id.alert_BTN_star_1;
    public static final int alert_BTN_star_2 = R.id.alert_BTN_star_2;
    public static final int alert_BTN_star_3 = R.id.alert_BTN_star_3;
    public static final int alert_BTN_star_4 = R.id.alert_BTN_star_4;
    public static final int alert_BTN_star_5 = R.id.alert_BTN_star_5;
    /**
     * The label and image that appear only in the Google Play step.
     */
    public static final int alert_LBL_google = R.id.alert_LBL_google;
    public static final int alert_IMG_google = R.id.alert_IMG_google;
    /**
     * OK starts disabled and receives the chosen rating as its tag when a star is tapped.
     */
    public static final int alert_BTN_ok = R.id.alert_BTN_ok;
    public static final int alert_BTN_later = R.id.alert_BTN_later;
    public static final int alert_BTN_stop = R.id.alert_BTN_stop;
}
