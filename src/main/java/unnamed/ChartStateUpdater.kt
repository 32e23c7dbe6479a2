/*
 * Sets the chart model's state to idle with the received curves, copying the other fields; a null
 * state stays null.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.common.Curve
import com.pelrafen.an4.ui.dashboards.widgets.chart.ChartModel
import com.pelrafen.an4.ui.utils.Loading

class ChartStateUpdater(private val model: ChartModel) : suspend (List<Curve>) -> Unit {

    override suspend fun invoke(value: List<Curve>) {
        model.stateData.value = model.stateData.value?.copy(
            loading = Loading.Idle,
            curves = value
        )
    }

}
