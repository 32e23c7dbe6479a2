/*
 * Emits one value, the dashboard translations for key, fetched through the model's client and
 * translation cache. A null key throws NullPointerException before anything is emitted.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboard_screen.DashboardModel
import kotlinx.coroutines.flow.FlowCollector

class DashboardTranslationsFlow(
    private val model: DashboardModel,
    private val key: String?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val dashboards = model.client.dashboards()
        val translations = dashboards.translations(key!!, model.translationCache)
        collector.emit(translations)
    }
}
