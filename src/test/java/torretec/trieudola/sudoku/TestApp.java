package torretec.trieudola.sudoku;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

/**
 * Robolectric runs this in place of App (its name is Test + App). It does the host's part that
 * Robolectric skips: the manifest's InitializationProvider starts WorkManager and
 * ProcessLifecycleOwner before App.onCreate. androidx keeps those in statics that outlive a test
 * in one JVM, so they are cleared first. It also keeps the AppOpenManager that App creates.
 */
public class TestApp extends App {
    public AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        // Earlier tests' statics hold an old context, and WorkManager throws on a second
        // initialize.
        try {
            set(AppInitializer.class, null, "sInstance", null);
            set(WorkManagerImpl.class, null, "sDefaultInstance", null);
            WorkManagerImpl.setDelegate(null);
            // Puts the process owner back to its starting state: no started or resumed activities,
            // pause and stop already sent.
            Object owner = ProcessLifecycleOwner.get();
            set(ProcessLifecycleOwner.class, owner, "registry", new LifecycleRegistry((ProcessLifecycleOwner) owner));
            set(ProcessLifecycleOwner.class, owner, "startedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "resumedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "pauseSent", true);
            set(ProcessLifecycleOwner.class, owner, "stopSent", true);
            // GET_META_DATA is needed because the initializers are listed as meta-data on this
            // provider.
            new InitializationProvider().attachInfo(this, getPackageManager().getProviderInfo(
                    new ComponentName(this, InitializationProvider.class), PackageManager.GET_META_DATA));
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
        // Last, as on a device, where providers start before Application.onCreate.
        super.onCreate();
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        if (callback instanceof AppOpenManager) {
            appOpenManager = (AppOpenManager) callback;
        }
        super.registerActivityLifecycleCallbacks(callback);
    }

    /**
     * The field must be declared on type itself, not on a superclass.
     */
    public static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
