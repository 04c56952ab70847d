/*
 * Holds the preference file and key under which the rate dialog's last show time is stored, a
 * process-wide flag that turns rating off, and a helper that shifts colour channels.
 */
package c.a;

import android.content.Context;

/**
 * Shared state of the rate dialog.
 */
public final class RateHelper {
    public static final String PREFS = "rate";
    public static final String LAST_SHOWN = "last_shown";

    public static boolean rateEnabled = true;

    public static void saveLastShown(Context context, long time) {
        // apply() writes to disk in the background, so the value can be read back from these
        // preferences at once but may not be on disk yet.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(LAST_SHOWN, time).apply();
    }

    /**
     * Adds delta to each channel of "#RRGGBB", keeping each within 0..255.
     */
    public static String adjustHex(String hex, int delta) {
        int color = Integer.parseInt(hex.substring(1), 16);
        StringBuilder sb = new StringBuilder("#");
        for (int shift = 16; shift >= 0; shift -= 8) {
            // Example: #2196F3 with -33 gives 0x21=33→0, 0x96=150→117=0x75 and 0xF3=243→210=0xD2,
            // so the result is #0075D2.
            int channel = Math.max(0, Math.min(255, ((color >> shift) & 0xFF) + delta));
            sb.append(String.format("%02X", channel));
        }
        return sb.toString();
    }
}
