/*
 * Emits one value: the dashboard translations for lang, fetched through the model's client with
 * its translation cache. A null lang throws before anything is emitted.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.dashboards_list.DashboardsModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.dashboardTranslationsFlow2(
    model: DashboardsModel,
    lang: String?
) {
    emit(
        model.client
            .dashboards()
            .translations(
                lang!!,
                model.translationCache
            )
    )
}
