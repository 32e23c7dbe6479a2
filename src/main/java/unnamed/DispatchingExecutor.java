/*
 * Executor whose dispatch strategy is fixed at construction by kind, with target holding the
 * object that does the work. Kinds 0 and 1 start a fresh named thread for each task. Kinds 2 and 3
 * post to a handler. Kind 4 runs the task inline when already on the player's application looper
 * and posts it otherwise. Any other kind waits for a display frame through the Choreographer. The
 * target must be the type its kind expects, or execute throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.util.HandlerWrapper;

import com.google.common.util.concurrent.AbstractExecutionThreadService;
import com.google.common.util.concurrent.AbstractIdleService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public DispatchingExecutor(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                AbstractExecutionThreadService abstractExecutionThreadService = (AbstractExecutionThreadService) this.target;
                // reading the static field makes sure the service class is initialized
                ServiceLogger serviceLogger = AbstractExecutionThreadService.logger;
                // Each task gets its own new thread, named after the service.
                MoreExecutors.newThread(abstractExecutionThreadService.serviceName(), runnable).start();
                return;
            case 1:
                // The thread name is fetched from the service's supplier on each call, so it can
                // differ between tasks.
                MoreExecutors.newThread((String) ((AbstractIdleService) this.target).threadNameSupplier.get(), runnable).start();
                return;
            case 2:
                ((HandlerWrapper) this.target).post(runnable);
                return;
            case 3:
                ((Handler) this.target).post(runnable);
                return;
            case 4:
                HandlerWrapper handlerWrapper = ((SimpleBasePlayer) this.target).applicationHandler;
                // On the application looper the task runs right away, before execute returns. From
                // any other thread it is queued on that looper.
                if (handlerWrapper.getLooper() == Looper.myLooper()) {
                    runnable.run();
                    return;
                } else {
                    handlerWrapper.post(runnable);
                    return;
                }
            default:
                ((Choreographer) this.target).postFrameCallback(new FrameCallbackAdapter(runnable, 1));
                return;
        }
    }
}
