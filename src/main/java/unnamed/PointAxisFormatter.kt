package unnamed

import com.pelrafen.an4.ui.dashboards.common.Curve
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter

class PointAxisFormatter(curves: List<Curve>) : ValueFormatter() {

    val points = curves.map { it.points }.flatten()

    /**
     * The float is truncated, so 2.7 reads points[2]; an index outside the list gives an empty
     * label.
     */
    override fun getAxisLabel(value: Float, axis: AxisBase?): String =
        points.getOrNull(value.toInt())?.x ?: ""

    override fun getBarLabel(barEntry: BarEntry?): String = barEntry?.data?.toString() ?: ""
}
