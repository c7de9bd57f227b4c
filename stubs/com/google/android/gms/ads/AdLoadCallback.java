// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network and no real ads; it only lets
// the app's own ad code run.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
