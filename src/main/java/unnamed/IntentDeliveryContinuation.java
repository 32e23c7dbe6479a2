/*
 * Checks the Integer result of a Task and does extra work only on Android O or later when that
 * result is 402. In that case it calls FcmBroadcastProcessor.a with the saved context, intent and
 * foreground flag, then chains continueWith with LayoutChangeListener(3) as executor and
 * PriorityFunction(10) as continuation. Any other result returns the original task itself.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;

public final class IntentDeliveryContinuation implements Continuation {
    public final Context context;
    public final Intent intent;
    public final boolean isForeground;

    public IntentDeliveryContinuation(Context context, Intent intent, boolean z) {
        this.context = context;
        this.intent = intent;
        this.isForeground = z;
    }

    @Override
    public final Object then(Task task) {
        // getResult throws if the task failed, so a failure reaches the caller as an exception.
        if (!PlatformVersion.isAtLeastO() || ((Integer) task.getResult()).intValue() != 402) {
            return task;
        }
        return FcmBroadcastProcessor.a(this.context, this.intent, this.isForeground).continueWith(new LayoutChangeListener(3), new PriorityFunction(10));
    }
}
