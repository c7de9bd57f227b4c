package torretec.trieudola.sudoku;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.jetbrains.annotations.NotNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Shows an app-open ad whenever the process comes to the foreground, using the activity last
 * started or resumed as the host.
 */
public class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static final String TAG = "SDK/AppOpen";
    /**
     * Static, so it is shared by every manager instance; it blocks a second show while one ad is
     * on screen.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd = null;
    public final App app;
    public Activity currentActivity;
    public final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Zero until the first load succeeds; isLoadTimeValid only matters when appOpenAd is non-null.
     */
    public long loadTime = 0;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public FullScreenContentCallback fullScreenCallback;

    public AppOpenManager(App app) {
        // Khởi tạo callback khi tải quảng cáo
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NotNull AppOpenAd appOpenAd) {
                        // Store the ad and its load time together so the two-hour freshness check
                        // measures from this load.
                        AppOpenManager.this.appOpenAd = appOpenAd;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the ad makes isAdAvailable false, so the next showAdIfAvailable
                        // call requests again.
                        appOpenAd = null;
                    }
                };

        // Khởi tạo callback khi hiển thị quảng cáo toàn màn hình
        fullScreenCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // An app-open ad shows once; dropping it before reloading keeps loadAd
                        // from returning early on the spent ad.
                        appOpenAd = null;
                        isShowingAd = false;

                        // Tải quảng cáo mới
                        loadAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The failed ad is dropped as after a dismissal, so a new one loads.
                        appOpenAd = null;
                        isShowingAd = false;
                        loadAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Đánh dấu quảng cáo đang được hiển thị
                        isShowingAd = true;
                    }
                };

        this.app = app;
        // Must be registered before any activity starts so currentActivity is set when onStart
        // fires.
        this.app.registerActivityLifecycleCallbacks(this);

        // Đăng ký observer vào ProcessLifecycleOwner
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /** Tải quảng cáo App Open. */
    public void loadAd() {
        // Avoids a second request while a fresh ad is held; a stale ad (over two hours) falls
        // through and is replaced.
        if (isAdAvailable()) {
            return;
        }

        // Tạo yêu cầu quảng cáo và tải quảng cáo App Open
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(app, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /** Kiểm tra xem quảng cáo có sẵn để sử dụng hay không. */
    public boolean isAdAvailable() {
        return (appOpenAd != null) && isLoadTimeValid();
    }


    /** Hiển thị quảng cáo App Open nếu có sẵn. */
    public void showAdIfAvailable() {
        // Chỉ hiển thị quảng cáo nếu không có quảng cáo đang được hiển thị.
        if (!isShowingAd && isAdAvailable()) {
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            // currentActivity is null after the last activity is destroyed and before the next one
            // starts.
            appOpenAd.show(currentActivity);
        } else {
            // Also runs while an ad is showing, but loadAd returns early if the held ad is still
            // fresh.
            loadAd();
        }
    }

    /** Phương thức vòng đời ProcessLifecycleOwner. */
    /** Hiển thị quảng cáo App Open nếu có sẵn khi ứng dụng được mở lên. */
    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        // Called by ProcessLifecycleOwner when the whole app, not a single activity, moves to the
        // foreground.
        showAdIfAvailable();
    }

    public final boolean isLoadTimeValid() {
        // Example: loaded 90 minutes ago gives 5,400,000 ms, under the 7,200,000 ms limit, so
        // still valid.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000L;
        return dateDifference < 2 * numMilliSecondsPerHour;
    }

    /** Triển khai các phương thức callback ActivityLifecycleCallback. */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // Track the latest visible activity; the ad needs a live activity to show in.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared on any destroy, even of an activity other than the current one.
        currentActivity = null;
    }
}
