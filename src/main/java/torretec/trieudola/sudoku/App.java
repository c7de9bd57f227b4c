package torretec.trieudola.sudoku;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Application subclass so ads start once per process, before any activity, and the app-open
 * manager lives as long as the process.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        // Must run first so the Application is fully set up before the ads SDK and lifecycle
        // observers use it.
        super.onCreate();

        // Khởi tạo Google Mobile Ads SDK
        MobileAds.initialize(
                this,
                status -> {
                    // Gọi hàm khi quá trình khởi tạo hoàn thành
                    App.onAdsInitialized(status);
                });

        // Khởi tạo AppOpenManager
        new AppOpenManager(this);
    }

    /** Hàm này được gọi khi SDK quảng cáo đã được khởi tạo. */
    public static void onAdsInitialized(InitializationStatus ignoredInitializationStatus) {
    }
}
