/*
 * Builds the placement lambda for one carousel item: when run inside a placement scope, it places
 * the item at the origin with a graphics layer from CarouselItemLayer.
 */
package unnamed

import androidx.compose.material3.carousel.CarouselItemInfoImpl
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.Strategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Placeable

private fun CarouselItemPlacement(
    placeable: Placeable,
    state: CarouselState,
    strategy: Strategy,
    index: Int,
    isRtl: Boolean,
    itemInfo: CarouselItemInfoImpl,
    clipShape: Shape,
    isVertical: Boolean
): Placeable.PlacementScope.() -> Unit {
    return {
        // Built on each placement pass from the strategy, index, direction, item info, clip shape
        // and orientation.
        val layerBlock =
            unnamed.CarouselItemLayer(
                strategy,
                index,
                isRtl,
                itemInfo,
                clipShape,
                isVertical
            )
        // Every item goes at (0, 0) with zIndex 0, so any visible offset comes from the layer
        // block.
        placeable.placeWithLayer(
            x = 0,
            y = 0,
            zIndex = 0F,
            layerBlock = layerBlock
        )
    }
}
