/*
 * Robolectric tests of MainActivity's ad flow: the banner request, the interstitial shown before a
 * new level, the rewarded ad that gates quick pencil, and app-open ads handled by the TestApp's
 * AppOpenManager. Looper time is advanced by hand with idleFor. Load callbacks are fed ad objects
 * whose show() fails, to simulate errors. backgroundAndBack drives a full background and return
 * through the activity controller.
 */
package torretec.trieudola.sudoku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Date;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    public AppOpenManager appOpenManager;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        appOpenManager = ((TestApp) activity.getApplication()).appOpenManager;
        // Runs the work posted during startup, such as the first app-open load.
        idleFor(0);
    }

    public void idleFor(long millis) {
        // Advances Robolectric's main-looper clock and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public int quickPencilVisibility() {
        return activity.findViewById(R.id.btQuicklyDraft).getVisibility();
    }

    // The process goes to the background (ProcessLifecycleOwner waits 700 ms) and comes back.
    public void backgroundAndBack() {
        controller.pause().stop();
        // 1000 ms is more than the 700 ms delay, so the background event fires before the restart.
        idleFor(1000);
        controller.restart().resume();
    }

    // It shows on 8 of 11 millisecond residues: 8 and the few after it all show it. A level started
    // without it keeps the ad, and is started again.
    public void startMediumUntilTheHeldInterstitialShows() {
        // The loop stops after five tries or as soon as the held interstitial has been shown and
        // cleared.
        for (int i = 0; i < 5 && activity.interstitialAd != null; i++) {
            // This busy-waits on the real clock until the millisecond count leaves remainder 8
            // when divided by 11.
            while (System.currentTimeMillis() % 11 != 8) {
                Thread.onSpinWait();
            }
            // Level 3 is the one the caller checks for as "Medium".
            activity.startGame(3);
        }
    }

    @Test
    public void bannerThenInterstitialThenRewardedLoadAfterInitialization() throws InterruptedException {
        // The banner has already been given an ad request during setup.
        assertNotNull(((AdView) activity.findViewById(R.id.adsView)).adRequest);
        activity.startGame(1);
        // Right after the level starts no interstitial is held yet. It appears only after a second
        // of looper time.
        assertNull(activity.interstitialAd);
        idleFor(1000);
        assertNotNull(activity.interstitialAd);
        // The rewarded load waits 1100 ms on a timer of real time.
        for (int i = 0; i < 200 && activity.rewardedAd == null; i++) {
            // A real sleep lets the real-time timer fire. idleFor(0) then runs what it posted to
            // the main looper. This allows up to 200 × 20 ms, four seconds.
            Thread.sleep(20);
            idleFor(0);
        }
        assertNotNull(activity.rewardedAd);
        // Quick pencil and its label become visible once a rewarded ad is held.
        assertEquals(View.VISIBLE, quickPencilVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvQuickDraft).getVisibility());
    }

    @Test
    public void aHeldInterstitialShowsBeforeTheNewGameAndIsReplaced() {
        idleFor(1000);
        // The reference is kept so the replacement loaded later can be told apart from it.
        InterstitialAd held = activity.interstitialAd;
        assertNotNull(held);
        startMediumUntilTheHeldInterstitialShows();
        assertNull(activity.interstitialAd);
        assertTrue(activity.gameActive);
        assertEquals("Medium", activity.levelView.getText().toString());
        // Ten seconds of looper time lets the replacement interstitial load.
        idleFor(10000);
        assertNotNull(activity.interstitialAd);
        assertNotSame(held, activity.interstitialAd);
    }

    @Test
    public void anInterstitialThatFailsToShowStillStartsTheNewGame() {
        // The load callback is fed an ad whose show() reports failure straight away.
        activity.interstitialLoadCallback.onAdLoaded(new InterstitialAd() {
            @Override
            public void show(Activity host) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "Not ready"));
            }
        });
        startMediumUntilTheHeldInterstitialShows();
        assertNull(activity.interstitialAd);
        // A pending timer message shows the new level still started and its clock runs.
        assertTrue(activity.timerHandler.hasMessages(activity.timerMessage));
    }

    @Test
    public void aFailedRewardedLoadHidesQuickPencilAndRetries() {
        activity.startGame(1);
        activity.loadRewardedAds();
        // Runs the posted load, so a rewarded ad is held and quick pencil shows.
        idleFor(0);
        assertEquals(View.VISIBLE, quickPencilVisibility());
        // The old timer is kept to check that the failure schedules a new retry timer.
        Timer before = activity.rewardTimer;
        activity.rewardedLoadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        assertNull(activity.rewardedAd);
        assertEquals(View.GONE, quickPencilVisibility());
        assertNotNull(activity.rewardTimer);
        assertNotSame(before, activity.rewardTimer);
    }

    @Test
    public void appOpenAdLoadsInTheForegroundAndShowsAtTheNext() {
        // An app-open ad is already loaded in the foreground during setup.
        AppOpenAd first = appOpenManager.appOpenAd;
        assertNotNull(first);
        backgroundAndBack();
        assertSame(activity, appOpenManager.currentActivity);
        // The first ad was shown on return, since the manager's callback is set on it. The held ad
        // is then cleared, and a new one loads at the next idle.
        assertSame(appOpenManager.fullScreenCallback, first.callback);
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(appOpenManager.appOpenAd);
        idleFor(0);
        assertNotNull(appOpenManager.appOpenAd);
        assertNotSame(first, appOpenManager.appOpenAd);
    }

    @Test
    public void anAppOpenAdLoadedOverTwoHoursAgoIsNotShown() {
        AppOpenAd stale = appOpenManager.appOpenAd;
        // 3 × 3600000 ms sets the load time three hours back, past the two-hour limit.
        appOpenManager.loadTime = new Date().getTime() - 3 * 3600000L;
        backgroundAndBack();
        idleFor(0);
        // A null callback means the stale ad was never shown.
        assertNull(stale.callback);
        assertNotNull(appOpenManager.appOpenAd);
        assertNotSame(stale, appOpenManager.appOpenAd);
    }
}
