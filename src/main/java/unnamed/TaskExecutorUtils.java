/*
 * Two helpers for a WorkManager TaskExecutor's serial executor: one runs a Runnable on it, and the
 * other exposes it as a coroutine dispatcher. Work submitted through either helper ends up on that
 * same executor.
 */
package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class TaskExecutorUtils {
    public static final void executeOnSerialExecutor(TaskExecutor taskExecutor, Runnable runnable) {
        taskExecutor.getSerialTaskExecutor().execute(runnable);
    }

    public static final CoroutineDispatcher asCoroutineDispatcher(TaskExecutor taskExecutor) {
        return ExecutorsKt.from(taskExecutor.getSerialTaskExecutor());
    }
}
