/*
 * Renders one carousel page. It remembers one item-info object, a scope built on it and a clip
 * shape reading it, and hands that same info to the carouselItem modifier on the wrapping Box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.CarouselItemInfoImpl
import androidx.compose.material3.carousel.CarouselItemScope
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.material3.carousel.CarouselPageSize
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.carouselItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@ExperimentalMaterial3Api
@Composable
internal fun PagerScope.CarouselItemContent(
    carouselState: CarouselState,
    pageSize: CarouselPageSize,
    index: Int,
    content: @Composable CarouselItemScope.(index: Int) -> Unit
) {
    // Remembered without keys, so each instance lasts as long as this composition slot and is
    // shared by scope, shape and modifier.
    val carouselItemInfo = remember { CarouselItemInfoImpl() }
    val carouselItemScope = remember { CarouselItemScopeImpl(carouselItemInfo) }
    val clipShape = remember { CarouselClipShape(carouselItemInfo) }

    // The strategy goes in as a lambda, so the modifier reads the page size's current strategy
    // whenever it asks.
    Box(
        modifier =
            Modifier.carouselItem(
                index,
                carouselState,
                { pageSize.strategy },
                carouselItemInfo,
                clipShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        content(carouselItemScope, index)
    }
}
