/*
 * Renders one carousel page by wrapping the caller's content in a Box whose carouselItem modifier
 * lays out and clips the page from the shared carousel state and a strategy built from the page
 * size. Item info, scope and clip shape are remembered per page, and one item info object is
 * handed to the scope, the clip shape and the modifier so all three share it.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.carousel.`CarouselKt$Carousel$1$clipShape$1$1`
import androidx.compose.material3.carousel.CarouselItemInfoImpl
import androidx.compose.material3.carousel.CarouselItemScopeImpl
import androidx.compose.material3.carousel.CarouselPageSize
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.carouselItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class CarouselItemContent(
    private val carouselState: CarouselState,
    private val pageSize: CarouselPageSize,
    private val content: @Composable (CarouselItemScopeImpl.(Int) -> Unit),
) : @Composable PagerScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        val itemInfo: CarouselItemInfoImpl = remember { CarouselItemInfoImpl() }
        val itemScope = remember { CarouselItemScopeImpl(itemInfo) }
        val clipShape = remember { `CarouselKt$Carousel$1$clipShape$1$1`(itemInfo) }
        // Keyed on pageSize, so a new strategy is built only when the page size changes.
        val carouselStrategy = remember(pageSize) {
            CarouselStrategyGetter(pageSize, 0)
        }
        Box(
            modifier = Modifier.carouselItem(
                page,
                carouselState,
                carouselStrategy,
                itemInfo,
                clipShape,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            itemScope.content(page)
        }
    }
}
