/*
 * Ignores its Int argument, logs, and has the plan model refresh object states, passing false.
 */
package unnamed

import com.pelrafen.an4.ui.plan.PlanModel

import timber.log.Timber

class PlanAutoUpdateAction(
    private val planModel: PlanModel,
) : suspend (Int) -> Unit {
    override suspend fun invoke(p1: Int) {
        Timber.i("autoupdate..")
        planModel.refreshObjectStates(false)
    }
}
