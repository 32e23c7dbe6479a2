/*
 * Adapts a Status result callback into a Boolean task. A zero status code completes the task with
 * true and code 4002 completes it with false. Any other code fails the task with an ApiException
 * that wraps the status. setFailedResult also fails the task directly, without the code checks in
 * setResult.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiResultTaskHolder implements BaseImplementation.ResultHolder<Status> {
    public final TaskCompletionSource<Boolean> taskSource;

    public ApiResultTaskHolder(TaskCompletionSource<Boolean> taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    // Status code 4002 completes the task with false instead of failing it.
    public final void setResult(Status status) {
        if (status.getStatusCode() == 0) {
            this.taskSource.setResult(Boolean.TRUE);
            return;
        }

        if (status.getStatusCode() == 4002) {
            this.taskSource.setResult(Boolean.FALSE);
            return;
        }

        setFailedResult(status);
    }

    public final void setFailedResult(Status status) {
        this.taskSource.setException(new ApiException(status));
    }
}
