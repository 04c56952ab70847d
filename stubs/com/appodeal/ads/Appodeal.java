/*
 * Stand-in for the Appodeal ad SDK (not served by any registry here): only the members the app
 * calls. It loads and shows no ads and makes no network calls; a native cache reports "loaded" on
 * the main thread so the app's callbacks run.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int BANNER_VIEW = 64;
    public static final int NATIVE = 512;

    private static int initializedTypes;
    private static NativeCallbacks nativeCallbacks;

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

    /** Shows nothing: answers whether the ad type was initialized. */
    public static boolean show(Activity activity, int adTypes) {
        return (initializedTypes & adTypes) == adTypes;
    }

    public static void setBannerViewId(int bannerViewId) {
    }
}
