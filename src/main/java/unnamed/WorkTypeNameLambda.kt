/*
 * Maps a WorkSpec to "Periodic" or "OneTime" according to its isPeriodic flag, through one shared
 * stateless INSTANCE.
 */
package unnamed

import androidx.work.impl.model.WorkSpec

class WorkTypeNameLambda : (WorkSpec) -> String {
    override fun invoke(spec: WorkSpec): String =
        if (spec.isPeriodic) "Periodic" else "OneTime"

    companion object {
        @JvmField
        val INSTANCE = WorkTypeNameLambda()
    }
}
