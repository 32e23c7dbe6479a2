package unnamed

import com.pelrafen.an4.ui.utils.WidgetModel

// Any emitted value triggers a refresh; the value itself is not used.
suspend fun WidgetRefreshLambda(model: WidgetModel, value: String) {
    // Each emission triggers its own refresh, so a burst of values causes repeated refreshes.
    model.refresh()
}
