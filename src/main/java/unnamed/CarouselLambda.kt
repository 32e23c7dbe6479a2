/*
 * Holds every argument of a Material3 Carousel call in one object that can be run later as a
 * no-argument composable. invoke reads the stored fields and passes them to Carousel by position,
 * so nothing is computed here except the spacing conversion.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.Carousel
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.KeylineList
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@OptIn(ExperimentalMaterial3Api::class)
class CarouselLambda(
    val state: CarouselState,
    val orientation: Orientation,
    val content: (Float, Float) -> KeylineList,
    val contentPadding: PaddingValues,
    val itemCount: Int,
    val modifier: Modifier,
    val itemSpacing: Float,
    val flingBehavior: TargetedFlingBehavior,
    val itemContent: @Composable CarouselItemScope.(Int) -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
) : @Composable () -> Unit {
    /**
     * itemSpacing is stored as a raw Float and wrapped into Dp only at call time, so 8f becomes
     * 8.dp. The argument order must match Carousel's parameter order.
     */
    @Composable
    override fun invoke() =
        Carousel(
            state,
            orientation,
            content,
            contentPadding,
            itemCount,
            modifier,
            Dp(itemSpacing),
            flingBehavior,
            itemContent,
        )
}
