/*
 * Creates a new CompletableJob that is a child of the given parent job.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CompletableJobHolder {

    public final CompletableJob job;

    public CompletableJobHolder(final Job parent) {
        this.job = JobKt.Job(parent);
    }
}
