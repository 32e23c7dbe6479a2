/*
 * Stores a case index and seven untyped argument slots, then on invoke casts the slots to the
 * parameter types of one of five composable calls and makes that call. Indices 0 to 2 run Compose
 * animations: AnimatedContent, or AnimatedVisibility on a RowScope or ColumnScope receiver held in
 * data. Index 3 draws a CurveLineChart, and any other index draws a HorizontalBarChart. The
 * meaning of each slot depends on the index, so callers must fill the slots to match the index
 * they pass. A wrong type, or null cast to a non-null type, makes invoke throw.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.himanshoe.charty.common.axis.AxisConfig
import com.himanshoe.charty.common.dimens.ChartDimens
import com.himanshoe.charty.horizontalbar.HorizontalBarChart
import com.himanshoe.charty.horizontalbar.axis.HorizontalAxisConfig
import com.himanshoe.charty.horizontalbar.config.HorizontalBarConfig
import com.himanshoe.charty.line.CurveLineChart
import com.himanshoe.charty.line.config.CurveLineConfig

// Re-invokes one of several composables, chosen by caseIndex, with the stored arguments.
class ChartComposableLambda(
    private val caseIndex: Int,
    private val modifier: Modifier,
    private val data: Any?,
    private val secondary: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val config: Any?,
    private val extra: Any?,
) {
    /**
     * These are the values for caseIndex. Any value outside 0..3, negatives included, falls
     * through to the horizontal bar chart branch.
     */
    companion object {
        const val ANIMATED_CONTENT: Int = 0
        const val ROW_VISIBILITY: Int = 1
        const val COLUMN_VISIBILITY: Int = 2
        const val LINE: Int = 3
    }

    /**
     * This must run inside a composition because every branch calls a composable.
     */
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            // The slots map to AnimatedContent's parameters as follows: data is the target state,
            // secondary is the transitionSpec, fourth is the contentAlignment, config is the
            // label, third is the contentKey and extra is the content. Third is passed after
            // config, not in slot order.
            ANIMATED_CONTENT -> {
                AnimatedContent(
                    data,
                    modifier,
                    secondary as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
                    fourth as Alignment,
                    config as String,
                    third as (Any?) -> Any?,
                    extra as @Composable AnimatedContentScope.(Any?) -> Unit
                )
            }

            // Here data must be the RowScope receiver. Secondary is the MutableTransitionState
            // whose target decides showing or hiding, third and fourth are the enter and exit
            // transitions, config is the label and extra is the content.
            ROW_VISIBILITY -> {
                (data as RowScope).AnimatedVisibility(
                    secondary as MutableTransitionState<Boolean>,
                    modifier,
                    third as EnterTransition,
                    fourth as ExitTransition,
                    config as String,
                    extra as @Composable AnimatedVisibilityScope.() -> Unit
                )
            }

            // This uses the same slot layout as the row case. Only the receiver type differs,
            // which selects the ColumnScope overload.
            COLUMN_VISIBILITY -> {
                (data as ColumnScope).AnimatedVisibility(
                    secondary as MutableTransitionState<Boolean>,
                    modifier,
                    third as EnterTransition,
                    fourth as ExitTransition,
                    config as String,
                    extra as @Composable AnimatedVisibilityScope.() -> Unit
                )
            }

            // Data, secondary and third are passed in slot order as three lists, followed by
            // modifier, fourth, config and extra.
            LINE -> {
                CurveLineChart(
                    data as List<Nothing>,
                    secondary as List<Nothing>,
                    third as List<Nothing>,
                    modifier,
                    fourth as ChartDimens,
                    config as AxisConfig,
                    extra as CurveLineConfig
                )
            }

            else -> {
                // Unlike the line case, third is passed second and secondary, cast to a function,
                // is passed third. Callers must fill the slots in this order.
                HorizontalBarChart(
                    data as List<Nothing>,
                    third as List<Nothing>,
                    secondary as (Any?) -> Nothing,
                    modifier,
                    fourth as ChartDimens,
                    config as HorizontalAxisConfig,
                    extra as HorizontalBarConfig
                )
            }

        }
    }


}
