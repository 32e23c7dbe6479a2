/*
 * Writes a copy of the current plan state with new items; null stays null.
 */
package unnamed

import com.pelrafen.an4.ui.plan.PlanModel

class PlanStateUpdater(private val model: PlanModel)
{
    fun update(items: List<Item>)
    {
        model.stateLiveData.value = model.state.value?.copy(items = items)
    }
}
