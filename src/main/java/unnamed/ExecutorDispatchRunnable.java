/*
 * Runnable that, when run, hands a CallbackTask built from the stored failure runnable and
 * callback to the task executor's executor, so that work runs there rather than on the thread
 * calling run().
 */
package unnamed;

public final class ExecutorDispatchRunnable implements Runnable {
    public final int variant;
    public final TaskExecutor2 taskExecutor;
    public final Runnable onFailure;
    public final CaptureHolder callback;

    public ExecutorDispatchRunnable(TaskExecutor2 taskExecutor2, Runnable runnable, CaptureHolder captureHolder, int variant) {
        this.variant = variant;
        this.taskExecutor = taskExecutor2;
        this.onFailure = runnable;
        this.callback = captureHolder;
    }

    public final void run() {
        // variant is mapped onto the CallbackTask variant: 0 to 0, 1 to 2, and any other value to
        // 1.
        switch (this.variant) {
            case 0:
                this.taskExecutor.executor.execute(new CallbackTask(this.onFailure, this.callback, 0));
                return;
            case 1:
                this.taskExecutor.executor.execute(new CallbackTask(this.onFailure, this.callback, 2));
                return;
            default:
                this.taskExecutor.executor.execute(new CallbackTask(this.onFailure, this.callback, 1));
                return;
        }
    }
}
