/*
 * Defers a horizontal uncontained carousel until the composable is invoked. Widths and spacing are
 * kept as raw floats and wrapped in Dp at call time, so callers pass dp numbers. For example, 120f
 * gives 120.dp items. The content is stored untyped and cast on each invocation.
 */
package unnamed

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3Api::class)
class HorizontalCarouselLambda(
    private val state: CarouselState,
    private val itemWidth: Float,
    private val modifier: Modifier,
    private val spacing: Float,
    private val flingBehavior: TargetedFlingBehavior,
    private val contentPadding: PaddingValues,
    private val content: Any
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() = HorizontalUncontainedCarousel(
        state = state,
        itemWidth = Dp(itemWidth),
        modifier = modifier,
        itemSpacing = Dp(spacing),
        flingBehavior = flingBehavior,
        contentPadding = contentPadding,
        content = content as @Composable CarouselItemScope.(itemIndex: Int) -> Unit
    )
}
