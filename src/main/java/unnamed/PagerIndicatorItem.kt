/*
 * Draws one page indicator dot inside a lazy list. The dot shrinks with its distance from the
 * current page. Its colors animate between the selected and unselected values, and its number
 * fades in only near the current page.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import kotlin.math.abs

@Composable
fun LazyItemScope.PagerIndicatorItem(
    pagerState: PagerState,
    pageCount: Int,
    color: Color,
    unselectedColor: Color,
    contentColor: Color,
    unselectedContentColor: Color,
    shape: Shape,
    size: Dp,
    modifier: Modifier,
    index: Int
) {
    val offset = abs(pagerState.currentPage - index).toFloat()
    val fixedPageCount = pageCount.toFloat()
    // The target scale is (pageCount - distance) / pageCount, clamped to [1/pageCount, 1]. With 5
    // pages, a dot two away targets 0.6. A dot five away is raised to 0.2. pageCount must be
    // positive.
    val sizeState = animateFloatAsState(targetValue = ((fixedPageCount - offset) / fixedPageCount)
        .coerceIn(minimumValue = 1 / fixedPageCount, maximumValue = 1f))
    val colorState = animateColorAsState(
        targetValue = if (index == pagerState.currentPage) color else unselectedColor)
    val contentColorState = animateColorAsState(targetValue =
    if (index == pagerState.currentPage) contentColor else unselectedContentColor)
    // Reading the animated value inside the layer block updates the scale at draw time, so
    // animation frames do not recompose the item.
    val scope = remember<GraphicsLayerScope.() -> Unit>(sizeState) {
        { scaleX = sizeState.value; scaleY = sizeState.value }
    }

    val sizeModifier = Modifier.graphicsLayer(scope)
        .clip(shape)
        .size(size)
        .background(color = colorState.value, shape = shape)
        .then(modifier)

    Box(modifier = sizeModifier, contentAlignment = Alignment.TopStart) {
        // The number shows only on the current page and its direct neighbours. It also needs
        // pagerState.pageCount, not the parameter, to exceed 3.
        AnimatedVisibility(
            visible = offset <= 1f && pagerState.pageCount > 3,
            modifier = Modifier.align(alignment = Alignment.Center),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Text(text = (index + 1).toString(), color = contentColorState.value)
        }
    }
}
