/*
 * Exercises Lite.task under Robolectric, with setUp installing Lite and tearDown removing it for
 * each test. Background posts must run concurrently off the main thread, queued posts on
 * SkyTask-named threads, and main-looper posts after their delay unless removed or dropped by
 * unInstall. The tests idle the main looper's shadow to run the ui posts.
 */
package com.talbeno.litepack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbeno.litepack.task.SkyTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    private final AtomicInteger uiRuns = new AtomicInteger();
    /**
     * Counts each run and checks that it happens on the main looper.
     */
    private final Runnable uiRun = () -> {
        assertSame(Looper.getMainLooper(), Looper.myLooper());
        uiRuns.incrementAndGet();
    };

    @Before
    public void setUp() {
        Lite.install(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Lite.unInstall();
    }

    @Test
    public void postRunsSeveralAtOnceOffTheMainThread() throws InterruptedException {
        // Each of three tasks waits until all three have counted down, so the latch opens within
        // five seconds only if the pool runs them at the same time; one worker thread would stall.
        CountDownLatch together = new CountDownLatch(3);
        List<Thread> threads = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 3; i++) {
            Lite.task.post(() -> {
                threads.add(Thread.currentThread());
                together.countDown();
                try {
                    together.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        assertTrue(together.await(5, TimeUnit.SECONDS));
        for (Thread thread : threads) {
            assertNotSame(Looper.getMainLooper().getThread(), thread);
        }
    }

    @Test
    public void postQueueRunsOnQueueThread() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        List<String> names = new CopyOnWriteArrayList<>();
        Lite.task.postQueue(() -> {
            names.add(Thread.currentThread().getName());
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The SkyTask- prefix is the name TaskFactoryImpl gives its threads.
        assertTrue(names.get(0).startsWith("SkyTask-"));
    }

    @Test
    public void uiRunsOnMainLooperAfterItsDelay() {
        Lite.task.ui(uiRun);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, uiRuns.get());
        Lite.task.uiTime(uiRun, 1000);
        // At 999 ms of the 1000 ms delay the post has not run; one more millisecond brings the
        // count to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(1, uiRuns.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, uiRuns.get());
    }

    @Test
    public void uiRemoveDropsPendingPosts() {
        Lite.task.ui(uiRun);
        Lite.task.uiTime(uiRun, 10);
        // Removing by the Runnable drops both the immediate post and the 10 ms one before either
        // runs.
        Lite.task.uiRemove(uiRun);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertEquals(0, uiRuns.get());
    }

    @Test
    public void destroyDropsUiPostsAndRefusesPosts() {
        SkyTask task = Lite.task;
        task.ui(uiRun);
        // unInstall before idling must discard the queued ui post, and the old task's post then
        // throws NullPointerException.
        Lite.unInstall();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, uiRuns.get());
        assertThrows(NullPointerException.class, () -> task.post(uiRun));
    }
}
