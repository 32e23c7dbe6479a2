/*
 * Holds the arguments for one of three composables: a combined bar chart, a Material 3 extended
 * floating action button, or a Material floating action button. Each secondary constructor puts
 * its arguments into generic slots and tags them with a kind. Invoke then casts the slots back and
 * calls the matching composable. The slot order differs for each kind, so a constructor and its
 * branch in invoke must always be changed together.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.himanshoe.charty.combined.CombinedBarChart
import com.himanshoe.charty.combined.config.CombinedBarConfig
import com.himanshoe.charty.common.axis.AxisConfig
import com.himanshoe.charty.common.dimens.ChartDimens

/**
 * The two colors and the modifier are typed fields that every kind uses, while first, second,
 * third, fourth and slot hold values whose meaning depends on kind.
 */
class ChartButtonComposable private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val firstColor: Color,
    private val secondColor: Color,
    private val modifier: Modifier,
    private val third: Any?,
    private val fourth: Any?,
    private val slot: Any?,
) {
    /**
     * Kind 0 puts the data list in first, the bar click callback in second, the axis config in
     * third, the chart dimens in fourth and the bar config in slot.
     */
    constructor(
        data: List<*>,
        onBarClick: Function1<*, *>,
        firstColor: Color,
        secondColor: Color,
        modifier: Modifier,
        axisConfig: AxisConfig,
        chartDimens: ChartDimens,
        barConfig: CombinedBarConfig,
    ) : this(0, data, onBarClick, firstColor, secondColor, modifier, axisConfig, chartDimens, barConfig)

    /**
     * Kind 2 puts interactionSource in second and shape in third, the reverse of kind 1, which
     * matches what the else branch reads back.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        shape: Shape,
        backgroundColor: Color,
        contentColor: Color,
        elevation: androidx.compose.material.FloatingActionButtonElevation,
        content: @Composable () -> Unit,
    ) : this(2, onClick, interactionSource, backgroundColor, contentColor, modifier, shape, elevation, content)

    /**
     * Kind 1 puts shape in second, elevation in third, the interaction source in fourth and the
     * row content in slot.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        shape: Shape,
        containerColor: Color,
        contentColor: Color,
        elevation: FloatingActionButtonElevation,
        interactionSource: MutableInteractionSource,
        content: @Composable RowScope.() -> Unit,
    ) : this(1, onClick, shape, containerColor, contentColor, modifier, elevation, interactionSource, content)

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke() {
        // Any kind other than 0 or 1 falls into the else branch and renders the Material floating
        // action button.
        when (kind) {
            0 -> CombinedBarChart(
                first as List<Nothing>,
                second as (Any?) -> Unit,
                firstColor,
                secondColor,
                modifier,
                third as AxisConfig,
                fourth as ChartDimens,
                slot as CombinedBarConfig,
            )
            1 -> ExtendedFloatingActionButton(
                onClick = first as () -> Unit,
                modifier = modifier,
                shape = second as Shape,
                containerColor = firstColor,
                contentColor = secondColor,
                elevation = third as FloatingActionButtonElevation,
                interactionSource = fourth as MutableInteractionSource,
                content = slot as @Composable RowScope.() -> Unit,
            )
            else -> androidx.compose.material.FloatingActionButton(
                onClick = first as () -> Unit,
                modifier = modifier,
                interactionSource = second as MutableInteractionSource,
                shape = third as Shape,
                backgroundColor = firstColor,
                contentColor = secondColor,
                elevation = fourth as androidx.compose.material.FloatingActionButtonElevation,
                content = slot as @Composable () -> Unit,
            )
        }
    }
}
