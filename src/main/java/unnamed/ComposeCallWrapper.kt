/*
 * Defers one of several composable calls, chosen by an integer kind, until composition. Four
 * untyped slots hold the call's arguments, and invoke casts each slot to the parameter type that
 * branch expects, so whoever builds an instance must place the values in the order the matching
 * branch reads them. A slot of the wrong class, or a null for a non-null parameter, throws only
 * when that branch runs, not at construction. The secondary constructor fixes kind 6 and fills the
 * slots itself.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.fendetor.appyx.interactions.permanent.PermanentAppyxComponent
import com.fendetor.appyx.navigation.composable.PermanentChild
import com.fendetor.appyx.navigation.node.Node
import com.himanshoe.charty.candle.CandleStickChart
import com.himanshoe.charty.candle.config.CandleStickConfig
import com.himanshoe.charty.common.axis.AxisConfig

/**
 * Kind 0 selects Popup and 1 through 8 select the listed branches; any other value, negative ones
 * included, falls through to SelectionContainer.
 */
class ComposeCallWrapper(
    private val kind: Int,
    private val valueA: Any?,
    private val valueB: Any?,
    private val valueC: Any?,
    private val valueD: Any?,
) {
    // Lazy layout call: the modifier goes to valueA and the item provider lambda to valueB.
    constructor(
        itemProvider: () -> LazyLayoutItemProvider,
        modifier: Modifier,
        prefetchState: LazyLayoutPrefetchState?,
        measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
    ) : this(
        kind = 6,
        valueA = modifier,
        valueB = itemProvider,
        valueC = prefetchState,
        valueD = measurePolicy,
    )

    @Composable
    operator fun invoke() {
        // Casts to function types check only that the value is a function of that arity; parameter
        // and receiver types are erased, so a mismatch surfaces only when the lambda is called.
        when (kind) {
            1 -> CandleStickChart(
                valueA as List<Nothing>,
                valueB as Modifier,
                valueC as AxisConfig,
                valueD as CandleStickConfig,
            )
            2 -> ContextMenuPopup(
                valueA as PopupPositionProvider,
                valueB as () -> Unit,
                valueC as Modifier,
                valueD as ContextMenuScope.() -> Unit,
            )
            // targetState is passed uncast, so Crossfade animates between values of any type and
            // the content lambda receives them as Any?.
            3 -> Crossfade(
                targetState = valueA,
                modifier = valueB as Modifier,
                animationSpec = valueC as FiniteAnimationSpec<Float>,
                content = valueD as @Composable (Any?) -> Unit,
            )
            // Tint is cast to a nullable ColorProducer, so a null valueB is accepted here, as is a
            // null content description.
            4 -> Icon(
                painter = valueA as Painter,
                tint = valueB as ColorProducer?,
                contentDescription = valueC as String?,
                modifier = valueD as Modifier,
            )
            5 -> LazyLayout(
                itemProvider = valueA as LazyLayoutItemProvider,
                modifier = valueB as Modifier,
                prefetchState = valueC as LazyLayoutPrefetchState?,
                measurePolicy = valueD as LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
            )
            // Unlike kind 5, valueA is the modifier and valueB a provider lambda, which is the
            // order the secondary constructor stores them in; swapping the two throws at the cast.
            6 -> LazyLayout(
                itemProvider = valueB as () -> LazyLayoutItemProvider,
                modifier = valueA as Modifier,
                prefetchState = valueC as LazyLayoutPrefetchState?,
                measurePolicy = valueD as LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
            )
            7 -> MaterialTheme(
                colors = valueA as Colors,
                typography = valueB as Typography,
                shapes = valueC as Shapes,
                content = valueD as @Composable () -> Unit,
            )
            // valueC is passed uncast as a second key, so it may be any value, including null.
            8 -> PermanentChild(
                node = valueA as Node<*>,
                key = valueB as PermanentAppyxComponent<*, *>,
                key2 = valueC,
                modifier = valueD as Modifier,
            )
            0 -> Popup(
                popupPositionProvider = valueA as PopupPositionProvider,
                onDismissRequest = valueB as (() -> Unit)?,
                properties = valueC as PopupProperties,
                content = valueD as @Composable () -> Unit,
            )
            else -> SelectionContainer(
                modifier = valueA as Modifier,
                selection = valueB as Selection?,
                onSelectionChange = valueC as (Selection?) -> Unit,
                content = valueD as @Composable () -> Unit,
            )
        }
    }
}
