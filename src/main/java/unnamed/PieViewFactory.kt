package unnamed

import android.content.Context
import com.github.mikephil.charting.charts.PieChart

// Written from its caller (Pie in PieIndicator): the pie indicator's chart view, as
// ChartViewFactory makes pies, with the legend in the given text size (sp).
class PieViewFactory(private val textSize: Float, private val textColor: Int) : (Context) -> PieChart {
    override fun invoke(context: Context): PieChart =
        (ChartViewFactory(textColor, 0)(context) as PieChart).apply { legend.textSize = textSize }
}
