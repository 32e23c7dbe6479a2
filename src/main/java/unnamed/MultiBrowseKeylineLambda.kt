/*
 * Builds a multi-browse carousel keyline list for a given container size and spacing, converting
 * the stored small, medium and large item sizes from dp to pixels with the held density.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.multiBrowseKeylineList
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class MultiBrowseKeylineLambda(
    private val density: Density,
    private val smallItemSize: Float,
    private val carouselState: CarouselState,
    private val mediumItemSize: Float,
    private val largeItemSize: Float
) {
    operator fun invoke(containerSize: Float, itemSpacing: Float) = with(density) {
        // The item count is read from the carousel state's count provider on each call, so the
        // keylines follow changes in item count.
        multiBrowseKeylineList(
            density,
            containerSize,
            Dp(smallItemSize).toPx(),
            itemSpacing,
            this@MultiBrowseKeylineLambda.carouselState.itemCountState.value.invoke(),
            Dp(mediumItemSize).toPx(),
            Dp(largeItemSize).toPx()
        )
    }
}
