package unnamed

import com.pelrafen.an4.ui.alerts.AlertsModel
import com.pelrafen.an4.utils.FilterInterval

/** The alerts filter's interval, set on the camera's alerts model. */
class AlertsModelSetter(
    private val model: AlertsModel,
    private val kind: Int,
) : (FilterInterval) -> Unit {
    override fun invoke(interval: FilterInterval) {
        model.filterInterval = interval
    }
}
