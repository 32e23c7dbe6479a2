/*
 * Status query that, when run, loads the work status records for the given ids from the work
 * database and maps them to WorkInfo objects through the work spec mapper.
 */
package unnamed;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.StatusRunnable;

import java.util.List;

public final class WorkInfoQuery extends StatusRunnable {
    public final List ids;
    public final WorkManagerImpl manager;

    public WorkInfoQuery(WorkManagerImpl workManagerImpl, List list) {
        this.manager = workManagerImpl;
        this.ids = list;
    }

    @Override // androidx.work.impl.utils.StatusRunnable
    public final Object runInternal() {
        // The database is read when runInternal is called, not at construction, so the result
        // reflects the stored state at that moment.
        return (List<WorkInfo>) WorkSpec.WORK_INFO_MAPPER.apply(this.manager.getWorkDatabase().workSpecDao().getWorkStatusPojoForIds(this.ids));
    }
}
