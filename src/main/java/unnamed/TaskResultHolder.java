/*
 * Bridges a Play services result callback to a Task through the given TaskCompletionSource.
 * Success statuses complete it with a null result, and all other statuses fail it with an
 * ApiException that carries the status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource completionSource;

    public TaskResultHolder(TaskCompletionSource taskCompletionSource) {
        this.completionSource = taskCompletionSource;
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder
    public final void setFailedResult(Status status) {
        this.completionSource.setException(new ApiException(status));
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder
    public final void setResult(Object obj) {
        // The result must be a Status, or the cast throws ClassCastException.
        Status status = (Status) obj;
        int statusCode = status.getStatusCode();
        TaskCompletionSource taskCompletionSource = this.completionSource;
        // Status codes 0 and 4001 both count as success. For example, code 8 goes to
        // setFailedResult.
        if (statusCode != 0 && statusCode != 4001) {
            setFailedResult(status);
        } else {
            taskCompletionSource.setResult(null);
        }
    }
}
