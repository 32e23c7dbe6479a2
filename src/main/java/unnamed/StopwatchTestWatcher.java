/*
 * Feeds JUnit TestWatcher events to a Stopwatch. starting records the start time and clears the
 * end time. succeeded, failed and skipped record the end time and then pass the elapsed nanos to
 * the matching Stopwatch hook. finished sets no time of its own and relies on the end time stored
 * by the outcome event.
 */
package unnamed;

import org.junit.AssumptionViolatedException;
import org.junit.rules.Stopwatch;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;

public final class StopwatchTestWatcher extends TestWatcher {
    public final Stopwatch stopwatch;

    public StopwatchTestWatcher(Stopwatch stopwatch) {
        this.stopwatch = stopwatch;
    }

    @Override // org.junit.rules.TestWatcher
    public final void failed(Throwable th, Description description) {
        Stopwatch stopwatch = this.stopwatch;
        // Throws NullPointerException if clock is null; the time itself comes straight from
        // System.nanoTime.
        stopwatch.clock.getClass();
        stopwatch.endNanos = System.nanoTime();
        stopwatch.failed(stopwatch.getNanos(), th, description);
    }

    @Override // org.junit.rules.TestWatcher
    public final void finished(Description description) {
        Stopwatch stopwatch = this.stopwatch;
        // No new stamp: JUnit calls the outcome hook before finished, and that hook has already
        // set endNanos.
        stopwatch.finished(stopwatch.getNanos(), description);
    }

    @Override // org.junit.rules.TestWatcher
    public final void skipped(AssumptionViolatedException assumptionViolatedException, Description description) {
        Stopwatch stopwatch = this.stopwatch;
        stopwatch.clock.getClass();
        stopwatch.endNanos = System.nanoTime();
        stopwatch.skipped(stopwatch.getNanos(), assumptionViolatedException, description);
    }

    @Override // org.junit.rules.TestWatcher
    public final void starting(Description description) {
        Stopwatch stopwatch = this.stopwatch;
        stopwatch.clock.getClass();
        stopwatch.startNanos = System.nanoTime();
        // Reset so an end stamp from an earlier test does not carry over.
        stopwatch.endNanos = 0L;
    }

    @Override // org.junit.rules.TestWatcher
    public final void succeeded(Description description) {
        Stopwatch stopwatch = this.stopwatch;
        stopwatch.clock.getClass();
        stopwatch.endNanos = System.nanoTime();
        stopwatch.succeeded(stopwatch.getNanos(), description);
    }
}
