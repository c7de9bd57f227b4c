/*
 * Robolectric tests that run BackgroundTaskScheduler.getInstance against the test application's
 * WorkManager. They cover plain enqueue, unique work under KEEP and REPLACE, cancelling by name
 * and by tag, and APPEND chains. Each worker records its input name in the shared finished list,
 * which setUp clears. The helpers read WorkInfo back through the scheduler, and waitForEnd pumps
 * the main looper until a request ends.
 */
package app.work.scheduler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskSchedulerTest {
    /**
     * The list is static and synchronized because workers add to it on WorkManager's threads while
     * the test thread reads it.
     */
    public static final List<String> finished = Collections.synchronizedList(new ArrayList<>());

    // Notes its name when done; "slow" takes a while first.
    public static class NamedWorker extends Worker {
        public NamedWorker(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            // The name comes from the input data that request() sets.
            String name = getInputData().getString("name");
            try {
                // The 300 ms pause means a chained worker started early would finish first, so the
                // chain test can catch an order broken this way.
                Thread.sleep("slow".equals(name) ? 300 : 0);
            } catch (InterruptedException exception) {
                // An interrupted worker reports failure and records nothing.
                return Result.failure();
            }
            finished.add(name);
            return Result.success();
        }
    }

    public BackgroundTaskScheduler scheduler;

    @Before
    public void setUp() {
        finished.clear();
        scheduler = BackgroundTaskScheduler.getInstance(RuntimeEnvironment.getApplication());
    }

    // A request that waits an hour, so that it stays enqueued, when delayed.
    public static OneTimeWorkRequest request(String name, boolean delayed) {
        // The tag equals the name, which lets the tag test cancel by the same string.
        return new OneTimeWorkRequest.Builder(NamedWorker.class)
                .setInputData(new Data.Builder().putString("name", name).build())
                .setInitialDelay(delayed ? 1 : 0, TimeUnit.HOURS)
                .addTag(name)
                .build();
    }

    public List<WorkInfo> infos(WorkQuery query) throws Exception {
        return scheduler.getWorkInfos(query).get();
    }

    public WorkInfo.State state(OneTimeWorkRequest request) throws Exception {
        // get(0) expects the query to find the request. It throws if the id was never enqueued.
        return infos(WorkQuery.fromIds(request.getId())).get(0).getState();
    }

    // Workers start on the main looper, so it is run while waiting.
    public WorkInfo.State waitForEnd(OneTimeWorkRequest request) throws Exception {
        // The loop gives up after 500 rounds of about 10 ms each, roughly five seconds, and then
        // returns whatever state the request is in.
        for (int i = 0; i < 500 && !state(request).isFinished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return state(request);
    }

    @Test
    public void enqueuedWorkRunsAndIsReadBack() throws Exception {
        OneTimeWorkRequest work = request("job", false);
        // get() waits only until the enqueue is recorded, so the test still has to wait for the
        // run to end.
        scheduler.enqueue(Collections.singletonList(work)).get();
        assertEquals(WorkInfo.State.SUCCEEDED, waitForEnd(work));
        // Exactly one entry shows the worker ran once.
        assertEquals(List.of("job"), finished);
    }

    @Test
    public void uniqueWorkKeepsOrReplacesAndCancelsEndIt() throws Exception {
        // The one-hour delay keeps all three ENQUEUED, so none can finish while the policies are
        // checked.
        OneTimeWorkRequest first = request("first", true);
        OneTimeWorkRequest second = request("second", true);
        OneTimeWorkRequest third = request("third", true);
        WorkQuery unique = WorkQuery.fromUniqueWorkNames(List.of("unique"));
        scheduler.enqueueUniqueWork("unique", ExistingWorkPolicy.KEEP, first).get();
        // Under KEEP the second request is dropped, because first is still pending under the name.
        scheduler.enqueueUniqueWork("unique", ExistingWorkPolicy.KEEP, second).get();
        assertEquals(first.getId(), infos(unique).get(0).getId());
        assertEquals(1, infos(unique).size());
        // REPLACE swaps in third, and the query is then expected to list only third.
        scheduler.enqueueUniqueWork("unique", ExistingWorkPolicy.REPLACE, third).get();
        assertEquals(third.getId(), infos(unique).get(0).getId());
        assertEquals(1, infos(unique).size());

        // Cancelling by unique name ends the current holder, third.
        scheduler.cancelUniqueWork("unique").get();
        assertEquals(WorkInfo.State.CANCELLED, state(third));
        OneTimeWorkRequest tagged = request("tagged", true);
        scheduler.enqueue(Collections.singletonList(tagged)).get();
        // The tag set by request() equals the name, so this cancels the tagged request.
        scheduler.cancelAllWorkByTag("tagged").get();
        assertEquals(WorkInfo.State.CANCELLED, state(tagged));
    }

    @Test
    public void aBegunChainRunsInOrder() throws Exception {
        OneTimeWorkRequest slow = request("slow", false);
        OneTimeWorkRequest next = request("next", false);
        // With APPEND, next waits for slow. Despite slow's 300 ms pause, finished must read slow
        // then next.
        scheduler.beginUniqueWork("chain", ExistingWorkPolicy.APPEND, slow).getResult().get();
        scheduler.beginUniqueWork("chain", ExistingWorkPolicy.APPEND, next).getResult().get();
        // Waiting on next is enough, since it can only run after slow ends.
        assertEquals(WorkInfo.State.SUCCEEDED, waitForEnd(next));
        assertEquals(List.of("slow", "next"), finished);
    }
}
