package impl;

import android.content.Context;

import app.work.scheduler.BackgroundTaskScheduler;

/**
 * The app's side of androidx WorkManager, which the manifest's InitializationProvider starts:
 * it hands out the {@link BackgroundTaskScheduler} that runs over it.
 */
public class WorkManagerImpl {
    public final androidx.work.impl.WorkManagerImpl workManager;

    public WorkManagerImpl(androidx.work.impl.WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    /**
     * @throws IllegalStateException if WorkManager has not been initialized.
     */
    public static WorkManagerImpl getInstance(Context context) {
        // Each call makes a new wrapper around the one androidx instance, so two wrappers from the
        // same context share all their state.
        return new WorkManagerImpl(androidx.work.impl.WorkManagerImpl.getInstance(context));
    }

    public BackgroundTaskScheduler getScheduler() {
        // A new scheduler is made on each call; it keeps nothing but this WorkManager.
        return new WorkManagerScheduler(workManager);
    }
}
