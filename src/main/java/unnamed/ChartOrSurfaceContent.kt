/*
 * A composable lambda that draws one of two widgets from a single set of fields. Each secondary
 * constructor packs its arguments into shared untyped slots, and invoke casts them back according
 * to kind.
 */
package unnamed

import androidx.compose.foundation.AndroidEmbeddedExternalSurface
import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.unit.IntSize

import com.himanshoe.charty.circle.CircleChart
import com.himanshoe.charty.circle.config.CircleConfig

// Restarts either an embedded external surface (kind 0) or a circle chart (kind 1)
class ChartOrSurfaceContent private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val sizeOrColor: Any,
    private val first: Any?,
    private val second: Any?,
) : @Composable () -> Unit {

    /**
     * In the surface form, isOpaque goes into enabled, surfaceSize into sizeOrColor, transform
     * into first and onInit into second.
     */
    constructor(
        modifier: Modifier,
        isOpaque: Boolean,
        surfaceSize: IntSize,
        transform: Matrix?,
        onInit: AndroidExternalSurfaceScope.() -> Unit,
    ) : this(0, modifier, isOpaque, surfaceSize, transform, onInit)

    /**
     * In the chart form, color goes into sizeOrColor, values into first and config into second,
     * while enabled keeps its meaning.
     */
    constructor(
        values: List<*>,
        modifier: Modifier,
        color: Color,
        enabled: Boolean,
        config: CircleConfig,
    ) : this(1, modifier, enabled, color, values, config)

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 0 takes the chart branch, so the casts there rely on the slot layout
        // set by the second constructor.
        when (kind) {
            0 -> AndroidEmbeddedExternalSurface(
                modifier,
                enabled,
                sizeOrColor as IntSize,
                first as Matrix?,
                second as AndroidExternalSurfaceScope.() -> Unit,
            )
            else -> CircleChart(
                first as List<Nothing>,
                modifier,
                sizeOrColor as Color,
                enabled,
                second as CircleConfig,
            )
        }
    }
}
