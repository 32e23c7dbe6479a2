/*
 * Stores a loaded dashboard list and its tags in the model's state, sets loading to success or
 * empty, then loads values only for a non-empty list.
 */
package unnamed

import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsState
import com.pelrafen.an4.ui.utils.Loading

import timber.log.Timber

class DashboardsLoadedLambda(private val model: DashboardsModel) : suspend (List<Dashboard>) -> Unit {
    override suspend fun invoke(list: List<Dashboard>) {
        Timber.d("loaded items: ${list.size}")
        val tags = list.map { it.tags.split(",") }.flatten().distinct()
        // If the current state is null, the safe call leaves it null.
        model.mutableState.value = model.mutableState.value?.copy(
            items = list,
            tags = tags,
            loading = if (list.isNotEmpty()) Loading.Success() else Loading.Empty
        )
        if (list.isNotEmpty()) {
            model.loadValues()
        }
    }
}
