package c.a;

import com.meltaro.newplayeranimation.mcpe_mod.R;

/**
 * Layout resource ids, taken from R so they always match the built resources.
 */
public final class Layouts {
    public static final int dialog_rate = R.layout.dialog_rate;
}
