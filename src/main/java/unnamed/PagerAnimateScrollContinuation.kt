package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.pager.PagerState

/** Animates the pager to the given page and page offset. */
suspend fun PagerState.animateScroll(
    page: Int,
    pageOffsetFraction: Float,
    animationSpec: AnimationSpec<Float>,
): Unit =
    animateScrollToPage(page, pageOffsetFraction, animationSpec)
