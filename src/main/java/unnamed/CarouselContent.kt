/*
 * Composable holder that renders a Material 3 horizontal multi-browse carousel from the values it
 * captured: state, item width, spacing, fling behaviour, padding and the per-index item content
 * all come from the constructor.
 */
package unnamed

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.HorizontalMultiBrowseCarousel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class CarouselContent(
    val state: CarouselState,
    val preferredItemWidth: Dp,
    val modifier: Modifier,
    val itemSpacing: Dp,
    val flingBehavior: TargetedFlingBehavior,
    val contentPaddingStart: Dp,
    val contentPaddingEnd: Dp,
    val contentPadding: PaddingValues,
    val content: @Composable CarouselItemScope.(Int) -> Unit,
    val changed: Int,
    val defaults: Int,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by position, so each field lands in whatever parameter sits at
        // that index in HorizontalMultiBrowseCarousel; reordering the fields or the call changes
        // which setting receives each value.
        return HorizontalMultiBrowseCarousel(
            state,
            preferredItemWidth,
            modifier,
            itemSpacing,
            flingBehavior,
            contentPaddingStart,
            contentPaddingEnd,
            contentPadding,
            content
        )
    }
}
