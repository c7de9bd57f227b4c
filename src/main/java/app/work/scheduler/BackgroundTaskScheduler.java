package app.work.scheduler;

import impl.WorkManagerImpl;

import android.content.Context;

import androidx.work.Data;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

/**
 * Schedule tasks to execute in the background.
 */
public abstract class BackgroundTaskScheduler {

    /**
     * Gets the {@link BackgroundTaskScheduler} instance.
     *
     * @param context for initializing the task scheduler
     * @return {@link BackgroundTaskScheduler} instance.
     * @throws IllegalStateException if the {@link BackgroundTaskScheduler}
     * cannot be initialized.
     */
    public static @NonNull BackgroundTaskScheduler getInstance(@NonNull Context context) {
        // Nothing is cached in this class. Each call asks WorkManagerImpl again, so the instance
        // returned is whatever getScheduler yields at that moment.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        // getScheduler can hand back null. That case is checked below rather than passed on to the
        // caller.
        BackgroundTaskScheduler scheduler = workManager.getScheduler();
        // This check keeps the @NonNull promise of this method: callers get either a scheduler or
        // an IllegalStateException, never null.
        if (scheduler == null) {
            // The exception is unchecked, so callers are not forced to catch it. A missing
            // scheduler surfaces only when getInstance is actually called.
            throw new IllegalStateException("Unable to initialize RemoteWorkManager");
        }
        return scheduler;
    }

    /**
     * Instances are meant to come from getInstance, and the annotation limits direct construction
     * and subclassing to the library group. The constructor sets up nothing, so all state lives in
     * subclasses.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public BackgroundTaskScheduler() {
        // Do nothing.
    }

    /**
     * Enqueues one or more requests to run some work.
     *
     * @param work The units of work to run
     * @return A ListenableFuture object which will complete when the {@code work} has been enqueued
     */
    public abstract @NonNull ListenableFuture<Void> enqueue(
            @NonNull List<WorkRequest> work);

    /**
     * Cancels work with a particular name.
     *
     * @param name     The unique name of work to cancel
     * @return A ListenableFuture that completes when the operation is done
     */
    public abstract @NonNull ListenableFuture<Void> cancelUniqueWork(
            @NonNull String name);

    /**
     * Cancels work with the given tag.
     *
     * @param tag The tag used to identify the work(s) to cancel
     * @return A ListenableFuture that completes when the operation is done
     */
    public abstract @NonNull ListenableFuture<Void> cancelAllWorkByTag(
            @NonNull String tag);

    /**
     * Cancels work with the given id.
     *
     * @param id The id identifying the work to cancel
     * @return A ListenableFuture that completes when the operation is done
     */
    public abstract @NonNull ListenableFuture<Void> cancelWorkById(
            @NonNull UUID id);

    /**
     * Prunes work.
     *
     * @return A ListenableFuture that completes when the operation is done
     */
    public abstract @NonNull ListenableFuture<Void> pruneWork();

    /**
     * Enqueues a {@link PeriodicWorkRequest} under a unique name.
     *
     * @param uniqueWorkName The unique name for this work chain
     * @param existingPeriodicWorkPolicy What to do if there's an existing {@link
     *                                   PeriodicWorkRequest}.
     * @param periodicWork Work for this named chain
     * @return A ListenableFuture that completes when the work has been enqueued
     */
    public abstract @NonNull ListenableFuture<Void>
    enqueueUniquePeriodicWork(@NonNull String uniqueWorkName,
                              @NonNull ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
                              @NonNull PeriodicWorkRequest periodicWork);

    /**
     * Begins a chain of work with a particular name from a single {@link OneTimeWorkRequest}.
     *
     * @param uniqueWorkName      The unique name for this work sequence
     * @param existingWorkPolicy  Policy for how to deal with other work with the same name
     * @param work                The {@link OneTimeWorkRequest} that describes the work to be done
     * @return An {@link Operation} that can be used to interact with this work request
     */
    public final @NonNull Operation beginUniqueWork(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull OneTimeWorkRequest work) {
        // The single request is wrapped in an immutable one-element list, so the single and list
        // forms share one implementation. beginUniqueWorkRequests must not add to or remove from
        // this list, or it throws UnsupportedOperationException. A null request is not rejected
        // here, because Collections.singletonList accepts null.
        return beginUniqueWorkRequests(
                uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Enqueues a single {@link OneTimeWorkRequest} under a unique name.
     *
     * @param uniqueWorkName      The unique name for this work
     * @param existingWorkPolicy  Policy for how to deal with other work with the same name
     * @param work                The {@link OneTimeWorkRequest} that describes the work to be done
     * @return A ListenableFuture that completes when the work has been enqueued
     */
    public final @NonNull ListenableFuture<Void> enqueueUniqueWork(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull OneTimeWorkRequest work) {
        // This uses the same wrapping as beginUniqueWork. The method is final, so every
        // single-request unique enqueue goes through enqueueUniqueWorkRequests, and overriding
        // that one method covers both paths.
        return enqueueUniqueWorkRequests(
                uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Enqueues one or more {@link OneTimeWorkRequest}s under a unique name.
     *
     * @param uniqueWorkName      The unique name for this work sequence
     * @param existingWorkPolicy  Policy for how to deal with other work with the same name
     * @param work              {@link List} of {@link OneTimeWorkRequest} objects that
     *                            describe the work to be done
     * @return A ListenableFuture that completes when the work has been enqueued
     */
    public abstract @NonNull ListenableFuture<Void> enqueueUniqueWorkRequests(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull List<OneTimeWorkRequest> work);

    /**
     * Begins a chain of work with a particular name.
     *
     * @param uniqueWorkName The unique name for this work chain
     * @param existingWorkPolicy  Policy for how to deal with other work with the same name
     * @param work {@link List} of {@link OneTimeWorkRequest} objects that
     *             describes the work to be done
     * @return An {@link Operation} that can be used to interact with this work request
     */
    public abstract @NonNull Operation beginUniqueWorkRequests(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull List<OneTimeWorkRequest> work);

    /**
     * Begins a chain of work with a single {@link OneTimeWorkRequest}.
     *
     * @param work The {@link OneTimeWorkRequest} that will be executed
     * @return An {@link Operation} that can be used to interact with this work request
     */
    public final @NonNull Operation beginWith(@NonNull OneTimeWorkRequest work) {
        // Collections.singletonList accepts null, so a null request is not caught here; it reaches
        // beginWithRequests as the only list element.
        List<OneTimeWorkRequest> workList = Collections.singletonList(work);
        // beginWithRequests always sees exactly one element here, in a list it cannot modify.
        return beginWithRequests(workList);
    }

    /**
     * Begins a chain of work with the given requests.
     *
     * @param work {@link List} of {@link OneTimeWorkRequest} objects that will be executed
     * @return An {@link Operation} that can be used to interact with this work request
     */
    public abstract @NonNull Operation beginWithRequests(@NonNull List<OneTimeWorkRequest> work);

    /**
     * Updates a {@link WorkSpec}.
     *
     * @param workSpec The updated {@link WorkSpec}
     * @return A ListenableFuture that will be resolved when this operation is completed
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract @NonNull ListenableFuture<Void>
    updateWorkSpec(@NonNull WorkSpec workSpec);

    /**
     * Updates a {@link WorkRequest}.
     *
     * @param workRequest A {@link WorkRequest} with updated worker constraints.
     * @return A {@link ListenableFuture} that completes when the operation is done.
     */
    public abstract @NonNull ListenableFuture<Void> updateWork(
            @NonNull WorkRequest workRequest);

    /**
     * Retrieves the {@link WorkInfo}s matching a {@link WorkQuery}, placed in a {@link
     * ListenableFuture}.
     *
     * @param query  to fetch the work the user wants info for.
     * @return Data about the work.
     */
    public abstract @NonNull ListenableFuture<List<WorkInfo>> getWorkInfos(
            @NonNull WorkQuery query);

    /**
     * Stores progress data for the given work.
     *
     * @param id of the work for which the developer would like to set progress on.
     * @param progress to assign to the work.
     * @return A ListenableFuture that completes when the operation is done.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public abstract @NonNull ListenableFuture<Void> setProgress(
            @NonNull UUID id, @NonNull Data progress);
}
