/*
 * Runs a locked sequence against its ac client when b is invoked, then hands the pending r task to
 * ac.a; the first TaskCompletionSource goes to the superclass, and the second is tracked by the
 * client.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceConnectTask extends com.google.android.play.integrity.internal.r {
    public final com.google.android.play.integrity.internal.ac serviceClient;
    public final TaskCompletionSource timeoutTaskCompletionSource;
    public final com.google.android.play.integrity.internal.r pendingTask;

    public ServiceConnectTask(com.google.android.play.integrity.internal.ac client, TaskCompletionSource source, TaskCompletionSource timeoutSource, com.google.android.play.integrity.internal.r task) {
        super(source);
        this.serviceClient = client;
        this.timeoutTaskCompletionSource = timeoutSource;
        this.pendingTask = task;
    }

    @Override // com.google.android.play.integrity.internal.r
    public final void b() {
        // Every step holds the lock of serviceClient.f, so registering the source, counting and
        // the hand-off to ac.a happen as one unit.
        synchronized (this.serviceClient.f) {
            com.google.android.play.integrity.internal.ac client = this.serviceClient;
            TaskCompletionSource taskCompletionSource = this.timeoutTaskCompletionSource;
            client.e.add(taskCompletionSource);
            taskCompletionSource.getTask().addOnCompleteListener(new com.google.android.play.integrity.internal.s(client, taskCompletionSource));
            // getAndIncrement returns the old count: the first call sees 0 and sends no message,
            // and each later call sees 1 or more and passes the message to b.c.
            if (this.serviceClient.l.getAndIncrement() > 0) {
                this.serviceClient.b.c("Already connected to the service.");
            }
            com.google.android.play.integrity.internal.ac.a(this.serviceClient, this.pendingTask);
        }
    }
}
