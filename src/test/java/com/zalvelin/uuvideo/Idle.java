/*
 * Test helpers that step Robolectric's main looper. until polls a condition with real sleeps so
 * background HTTP threads can progress, forward moves the looper's clock on, repliesEnd wraps each
 * test so no pending HTTP reply leaks into the next one, and feed combines both to wait for the
 * main screen's list.
 */
package com.zalvelin.uuvideo;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.zalvelin.uuvideo.global.UUVideoApplication;
import com.zalvelin.uuvideo.ui.activity.MainActivity;
import com.zalvelin.uuvideo.ui.fragment.ListVideoFrament;
import com.zalvelin.uuvideo.ui.fragment.VideoContentFrament;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds: loopj and the app's timers reply on it. */
public final class Idle {

    private Idle() {
    }

    /** Idles the main looper (and lets worker threads reply) until {@code condition} holds, at most 10 s. */
    public static void until(BooleanSupplier condition) {
        // The deadline is in real time because the worker threads being waited for run in real
        // time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            // Runs whatever the worker threads have posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives worker threads time to finish and post their replies.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last pass runs anything posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on by {@code ms}, running what falls due (postDelayed, handlers). */
    public static void forward(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /**
     * A test class's rule: the app's HTTP client sends the test's requests from a pool that counts
     * them, and when the test ends, every request sent since the app started has ended and its reply
     * has run on the main looper, so that no reply reaches the next test.
     */
    public static TestRule repliesEnd() {
        return (base, description) -> new Statement() {
            @Override
            public void evaluate() throws Throwable {
                // The old pool is kept so requests sent before the swap, such as those made when
                // the app started, are also waited for.
                ThreadPoolExecutor atStart = (ThreadPoolExecutor) UUVideoApplication.asyncHttpClient.getThreadPool();
                AtomicInteger running = new AtomicInteger();
                // Core size 0, no upper bound and a SynchronousQueue: each request gets its own
                // thread at once and is never queued, so the counter matches the requests in
                // flight.
                UUVideoApplication.asyncHttpClient.setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                        60, TimeUnit.SECONDS, new SynchronousQueue<>()) {
                    @Override
                    public void execute(Runnable request) {
                        // Counted before super.execute, so there is no moment when a request runs
                        // uncounted; afterExecute lowers it once the request's run has finished.
                        running.incrementAndGet();
                        super.execute(request);
                    }

                    @Override
                    protected void afterExecute(Runnable request, Throwable t) {
                        running.decrementAndGet();
                    }
                });
                try {
                    base.evaluate();
                } finally {
                    // Runs even when the test fails; all three must hold: the old pool idle, no
                    // counted request running, and the main looper empty so every reply has been
                    // handled.
                    until(() -> atStart.getActiveCount() == 0 && running.get() == 0
                            && shadowOf(Looper.getMainLooper()).isIdle());
                }
            }
        };
    }

    /** The main screen's shown category feed, once its first page is on screen. */
    public static RecyclerView feed(MainActivity main) {
        RecyclerView[] feed = new RecyclerView[1];
        until(() -> {
            // Each poll moves the clock on 20 ms so delayed posts made while the screen sets up
            // get to run.
            forward(20);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoContentFrament && f.isAdded()) {
                    for (Fragment page : f.getChildFragmentManager().getFragments()) {
                        // Only the page marked visible to the user is taken; if several match, the
                        // last one found wins.
                        if (page instanceof ListVideoFrament && page.getUserVisibleHint()) {
                            feed[0] = ((ListVideoFrament) page).contentPage.findViewById(R.id.recyclerView);
                        }
                    }
                }
            }
            // Waits until that list is on screen and has at least one row.
            return feed[0] != null && feed[0].isShown() && feed[0].getChildCount() > 0;
        });
        return feed[0];
    }
}
