/*
 * Runs a callable as a FutureTask and, when it completes, hands the outcome to a target chosen by
 * kind. Kind 0 treats the target as a LottieTask and passes it the result, or a LottieResult
 * wrapping the exception. Any other kind treats the target as an AsyncTaskHandle and delivers the
 * result, or null, unless its invoked flag is already set.
 */
package unnamed;

import android.util.Log;

import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask
extends FutureTask {
    public final int kind;
    public final Object target;

    public CallbackFutureTask(Object object, Callable callable, int n) {
        super(callable);
        this.kind = n;
        this.target = object;
    }

    /**
     * FutureTask calls done once the task finishes, fails or is cancelled, on the thread that
     * completed or cancelled it.
     */
    @Override
    public final void done() {
        int n = this.kind;
        Object object = this.target;
        switch (n) {
            // Every path in this block returns or throws, so only kind 0 reaches the Lottie code
            // after the switch.
            default: {
                AsyncTaskHandle asyncTaskHandle = (AsyncTaskHandle)object;
                try {
                    Object object2 = this.get();
                    // If deliverResult itself throws, the Throwable handler below catches it and
                    // wraps it like a background failure.
                    if (asyncTaskHandle.invoked.get()) return;
                    {
                        asyncTaskHandle.deliverResult(object2);
                        return;
                    }
                }
                catch (CancellationException cancellationException) {
                    // A cancelled task delivers null in place of a result.
                    if (asyncTaskHandle.invoked.get()) return;
                    {
                        asyncTaskHandle.deliverResult(null);
                        return;
                    }
                }
                catch (ExecutionException executionException) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", executionException.getCause());
                }
                catch (InterruptedException interruptedException) {
                    // Interruption is only logged, and nothing is delivered to the handle.
                    Log.w((String)"AsyncTask", (Throwable)interruptedException);
                    return;
                }
                catch (Throwable throwable) {
                    throw new RuntimeException("An error occurred while executing doInBackground()", throwable);
                }
            }
            case 0: 
        }
        LottieTask lottieTask = (LottieTask)object;
        // A cancelled Lottie task gets no callback at all, unlike the handle branch.
        if (this.isCancelled()) {
            return;
        }
        try {
            lottieTask.b((LottieResult)this.get());
            return;
        }
        catch (InterruptedException interruptedException) {
            LottieResult lottieResult = new LottieResult<Throwable>(interruptedException);
            Executor executor = LottieTask.EXECUTOR;
            lottieTask.b(lottieResult);
            return;
        }
        catch (ExecutionException executionException) {
            LottieResult lottieResult = new LottieResult<Throwable>(executionException);
            Executor executor = LottieTask.EXECUTOR;
            lottieTask.b(lottieResult);
            return;
        }
    }
}
