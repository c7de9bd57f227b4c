// Stand-in for the Google Mobile Ads SDK (not the real SDK): no network and no real ads; it only lets
// the app's own ad code run.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        deliver(loadCallback, new RewardedAd());
    }

    /** The reward is earned before the ad is dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Needs a callback set first, unlike the SDK.
        callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(new RewardItem() {});
        callback.onAdDismissedFullScreenContent();
    }
}
