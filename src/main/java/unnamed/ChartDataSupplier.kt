/*
 * Computes one value from a captured list on each call, with the tag choosing the computation.
 * Most tags treat the list as one kind of Charty chart data, take its largest Y, X or volume value
 * through the library's extension, and wrap it in new Compose mutable state. Other tags read a
 * single element by position, test for emptiness, or return a type's classifier.
 */
package unnamed

import com.himanshoe.charty.bar.model.maxYValue
import com.himanshoe.charty.bubble.model.maxVolumeSize
import com.himanshoe.charty.bubble.model.maxYValue
import com.himanshoe.charty.circle.model.maxYValue
import com.himanshoe.charty.combined.model.maxYValue
import com.himanshoe.charty.horizontalbar.model.maxXValue
import com.himanshoe.charty.line.model.maxYValue
import com.himanshoe.charty.point.model.maxYValue
import kotlin.reflect.KType

class ChartDataSupplier(val data: List<Any?>, val tag: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (tag) {

            0 -> {
                // The generic cast checks only that data is a List, so a wrong element type
                // surfaces later, when the extension reads an element.
                data as List<com.himanshoe.charty.bar.model.BarData>
                androidx.compose.runtime.mutableStateOf(data.maxYValue())
            }

            1 -> {
                data as List<com.himanshoe.charty.bubble.model.BubbleData>
                androidx.compose.runtime.mutableStateOf(data.maxVolumeSize())
            }

            2 -> {
                data as List<com.himanshoe.charty.bubble.model.BubbleData>
                androidx.compose.runtime.mutableStateOf(data.maxYValue())
            }

            3 -> {
                // Returns the third element as an Int; the list needs at least three items, or
                // indexing throws.
                data[2] as Int
            }

            4 -> {
                data as List<com.himanshoe.charty.circle.model.CircleData>
                androidx.compose.runtime.mutableStateOf(data.maxYValue())
            }

            5 -> {
                data as List<com.himanshoe.charty.combined.model.CombinedBarData>
                androidx.compose.runtime.mutableStateOf(data.maxYValue())
            }

            6 -> {
                (data as List<com.himanshoe.charty.line.model.LineData>).maxYValue()
            }

            7 -> {
                data[2] as Int
            }

            8 -> {
                data as List<com.himanshoe.charty.bar.model.GroupedBarData>
                androidx.compose.runtime.mutableStateOf(data.maxYValue())
            }

            9 -> {
                data as List<com.himanshoe.charty.horizontalbar.model.GroupedHorizontalBarData>
                androidx.compose.runtime.mutableStateOf(data.maxXValue())
            }

            10 -> {
                data as List<com.himanshoe.charty.horizontalbar.model.HorizontalBarData>
                androidx.compose.runtime.mutableStateOf(data.maxXValue())
            }

            11 -> {
                // True for any list with at least one element, whatever the element is.
                data.isNotEmpty()
            }

            12 -> {
                (data as List<com.himanshoe.charty.line.model.LineData>).maxYValue()
            }

            13 -> {
                data as List<com.himanshoe.charty.point.model.PointData>
                androidx.compose.runtime.mutableStateOf(data.maxYValue())
            }

            14 -> {
                (data[0] as KType).classifier
            }

            15 -> {
                (data[0] as KType).classifier
            }

            16 -> {
                (data[0] as KType).classifier
            }

            else -> {
                data as List<com.himanshoe.charty.bar.model.StackedBarData>
                androidx.compose.runtime.mutableStateOf(data.maxYValue())
            }
        }
    }
}
