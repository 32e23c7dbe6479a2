/*
 * Completes a TaskCompletionSource from a FIDO callback: a boolean result becomes the task's
 * Boolean value, and a Status becomes an ApiException failure.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.fido.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanTaskCallback extends zzd {
    public final int kind;
    public final TaskCompletionSource taskSource;

    @Override // com.google.android.gms.internal.fido.zzd
    public final void zzb(boolean result) {
        switch (this.kind) {
            case 0:
                // setResult throws if the task is already complete, so this expects to be the
                // first completion.
                this.taskSource.setResult(Boolean.valueOf(result));
                return;
            default:
                this.taskSource.setResult(Boolean.valueOf(result));
                return;
        }
    }

    @Override // com.google.android.gms.internal.fido.zzd
    public final void zzc(Status status) {
        switch (this.kind) {
            case 0:
                // trySetException leaves an already completed task as it is instead of throwing.
                this.taskSource.trySetException(new ApiException(status));
                return;
            default:
                this.taskSource.trySetException(new ApiException(status));
                return;
        }
    }

    /**
     * The caller keeps the source's Task and waits on it.
     */
    public BooleanTaskCallback(int kind, TaskCompletionSource taskSource) {
        this.kind = kind;
        this.taskSource = taskSource;
    }
}
