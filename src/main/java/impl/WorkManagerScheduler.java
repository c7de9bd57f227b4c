/*
 * Adapts each BackgroundTaskScheduler operation to the wrapped androidx WorkManagerImpl. Calls
 * that produce a WorkManager Operation are routed through whenDone, which gives a Void future that
 * settles with the operation: either null, or the operation's own failure cause. The two begin
 * methods enqueue a continuation and hand back its Operation unchanged. updateWorkSpec writes
 * straight to the WorkSpec table on WorkManager's task thread. Query and progress calls go to
 * WorkManager's own futures and its progress updater.
 */
package impl;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.WorkProgressUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import app.work.scheduler.BackgroundTaskScheduler;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

/**
 * Runs each operation of {@link BackgroundTaskScheduler} through the app's androidx WorkManager.
 */
public class WorkManagerScheduler extends BackgroundTaskScheduler {
    /**
     * Every method reads this field, and it is final, so a scheduler stays bound to one
     * WorkManager for its whole life.
     */
    public final androidx.work.impl.WorkManagerImpl workManager;

    public WorkManagerScheduler(androidx.work.impl.WorkManagerImpl workManager) {
        this.workManager = workManager;
    }

    @Override
    public ListenableFuture<Void> enqueue(List<WorkRequest> work) {
        // The returned future completes only after WorkManager's Operation result settles, not
        // merely after the request is submitted.
        return whenDone(workManager.enqueue(work));
    }

    @Override
    public ListenableFuture<Void> cancelUniqueWork(String name) {
        return whenDone(workManager.cancelUniqueWork(name));
    }

    @Override
    public ListenableFuture<Void> cancelAllWorkByTag(String tag) {
        return whenDone(workManager.cancelAllWorkByTag(tag));
    }

    @Override
    public ListenableFuture<Void> cancelWorkById(UUID id) {
        return whenDone(workManager.cancelWorkById(id));
    }

    @Override
    public ListenableFuture<Void> pruneWork() {
        return whenDone(workManager.pruneWork());
    }

    @Override
    public ListenableFuture<Void> enqueueUniquePeriodicWork(String uniqueWorkName,
            ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy, PeriodicWorkRequest periodicWork) {
        return whenDone(workManager.enqueueUniquePeriodicWork(uniqueWorkName, existingPeriodicWorkPolicy, periodicWork));
    }

    @Override
    public ListenableFuture<Void> enqueueUniqueWorkRequests(String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy, List<OneTimeWorkRequest> work) {
        // The interface name ends in Requests, but the call is WorkManager's list form of
        // enqueueUniqueWork.
        return whenDone(workManager.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, work));
    }

    @Override
    public Operation beginUniqueWorkRequests(String uniqueWorkName,
            ExistingWorkPolicy existingWorkPolicy, List<OneTimeWorkRequest> work) {
        // beginUniqueWork only builds a continuation, and enqueue() submits it. The Operation is
        // returned as is, so callers wait with getResult().get(), as the chain test does.
        return workManager.beginUniqueWork(uniqueWorkName, existingWorkPolicy, work).enqueue();
    }

    @Override
    public Operation beginWithRequests(List<OneTimeWorkRequest> work) {
        return workManager.beginWith(work).enqueue();
    }

    @Override
    public ListenableFuture<Void> updateWorkSpec(WorkSpec workSpec) {
        // Room does not write on the main thread, so the update runs on WorkManager's task thread.
        SettableFuture<Void> future = SettableFuture.create();
        // The runnable completes the future on every path, so a caller blocked on get() is never
        // left waiting.
        workManager.getWorkTaskExecutor().executeOnTaskThread(() -> {
            try {
                workManager.getWorkDatabase().workSpecDao().updateWorkSpec(workSpec);
                future.set(null);
            } catch (Throwable throwable) {
                // Catching Throwable means errors from Room are also passed to the caller as the
                // future's failure rather than lost on the task thread.
                future.setException(throwable);
            }
        });
        return future;
    }

    @Override
    public ListenableFuture<Void> updateWork(WorkRequest workRequest) {
        return whenDone(workManager.updateWork(workRequest));
    }

    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfos(WorkQuery query) {
        // This future carries a value, so it is returned directly instead of going through
        // whenDone, which would drop the value.
        return workManager.getWorkInfos(query);
    }

    @Override
    public ListenableFuture<Void> setProgress(UUID id, Data progress) {
        // A new updater is built for each call over the same database and task executor, so it
        // holds no state between calls.
        return new WorkProgressUpdater(workManager.getWorkDatabase(), workManager.getWorkTaskExecutor())
                .updateProgress(workManager.getApplicationContext(), id, progress);
    }

    public static ListenableFuture<Void> whenDone(Operation operation) {
        // Operation.getResult() yields the success state. whenDone keeps only its completion and
        // its failure.
        return whenDone(operation.getResult());
    }

    /**
     * Completes when the given future has, failing with its cause if it failed.
     */
    public static ListenableFuture<Void> whenDone(ListenableFuture<?> future) {
        SettableFuture<Void> done = SettableFuture.create();
        // The listener runs only once the future is done, so get() inside it returns at once. With
        // Runnable::run it runs on the completing thread, or right away if the future is already
        // done.
        future.addListener(() -> {
            try {
                future.get();
                done.set(null);
            } catch (ExecutionException exception) {
                // Unwrapping keeps the original error one level down. If the operation failed with
                // IllegalArgumentException, done.get() throws ExecutionException whose cause is
                // that IllegalArgumentException, not a doubly wrapped one.
                done.setException(exception.getCause());
            } catch (InterruptedException exception) {
                done.setException(exception);
            }
        }, Runnable::run);
        return done;
    }
}
