/* Stand-in for the Appodeal ad SDK's native ad callbacks: only what the app implements. */
package com.appodeal.ads;

public interface NativeCallbacks {
    void onNativeLoaded();
}
