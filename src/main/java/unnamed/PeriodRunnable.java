/*
 * Runs one of three actions on the given period object, chosen by variant: set Q, call e(), or
 * notify A about continued loading.
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class PeriodRunnable implements Runnable {
    public final int variant;
    public final androidx.media3.exoplayer.source.o period;

    public PeriodRunnable(androidx.media3.exoplayer.source.o period, int variant) {
        this.variant = variant;
        this.period = period;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                this.period.Q = true;
                return;
            case 1:
                this.period.e();
                return;
            // Any variant other than 0 or 1 takes this branch.
            default:
                androidx.media3.exoplayer.source.o period = this.period;
                // Nothing happens when W is set. Otherwise A must be non-null, since checkNotNull
                // throws, and it is told this period wants to continue loading.
                if (!period.W) {
                    Assertions.checkNotNull(period.A).onContinueLoadingRequested(period);
                    return;
                }
                return;
        }
    }
}
