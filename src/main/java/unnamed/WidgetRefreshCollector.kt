/*
 * Collects the shared dependency refresh flow, filtered for one widget, in the scope it is invoked
 * with. For each item that passes the filter, it builds a WidgetRefreshLambda for the model.
 */
package unnamed

import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.widgets.DependencyManager
import com.pelrafen.an4.ui.utils.WidgetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WidgetRefreshCollector(
    private val widget: Widget,
    private val model: WidgetModel
) : suspend (CoroutineScope) -> Unit {
    // What WidgetModel launches: the collection below, in the launched scope.
    override suspend fun invoke(scope: CoroutineScope) = scope.collectRefreshes()

    /**
     * launchIn starts the collection as a new job in this scope and returns at once, and the
     * collection ends when that scope is cancelled.
     */
    fun CoroutineScope.collectRefreshes() {
        DependencyManager.refreshFlow
            .WidgetModelInitFilter(widget)
            .onEach { WidgetRefreshLambda(model, it) }
            .launchIn(this)
    }
}
