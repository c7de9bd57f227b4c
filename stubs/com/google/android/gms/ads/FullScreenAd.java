// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network and no real ads; it only lets
// the app's own ad code run.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** What the interstitial, rewarded and app-open ads share: a load always succeeds, a show ends at once. */
public abstract class FullScreenAd {
    public FullScreenContentCallback callback;

    public static <AdT> void deliver(AdLoadCallback<AdT> loadCallback, AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Needs a callback set first, unlike the SDK.
     */
    public void show(Activity activity) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
    }
}
