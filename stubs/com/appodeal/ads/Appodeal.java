/*
 * Stand-in for the Appodeal ad SDK (not served by any registry here): only the members the app
 * calls. It loads no ads and makes no network calls: a banner is a grey placeholder put in the view
 * registered by then, and a native cache reports "loaded" on the main thread so the app's callbacks run.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class Appodeal {
    public static final int BANNER_VIEW = 64;
    public static final int NATIVE = 512;

    private static int initializedTypes;
    private static NativeCallbacks nativeCallbacks;
    private static int bannerViewId;

    public static void initialize(Activity activity, int adTypes) {
        initializedTypes |= adTypes;
    }

    /** Nothing is cached unless asked, so there is nothing to turn off. */
    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    /** Reports the native ad as loaded, on the main thread, to the callbacks set by then. */
    public static void cache(Activity activity, int adTypes) {
        if ((adTypes & NATIVE) != 0 && (initializedTypes & NATIVE) != 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (nativeCallbacks != null)
                    nativeCallbacks.onNativeLoaded();
            });
        }
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    /** Answers whether the ad type was initialized; a banner shows only in the registered view. */
    public static boolean show(Activity activity, int adTypes) {
        if ((initializedTypes & adTypes) != adTypes)
            return false;
        View slot = activity.findViewById(bannerViewId);
        if ((adTypes & BANNER_VIEW) != 0 && slot instanceof ViewGroup) {
            View banner = new View(activity);
            banner.setBackgroundColor(0xFF9E9E9E);
            ((ViewGroup) slot).addView(banner, ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (50 * activity.getResources().getDisplayMetrics().density));
        }
        return true;
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }
}
