/*
 * Runs as a coroutine block that converts the Dp spacing to whole pixels with the given density
 * and stores it as the pager's item spacing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * Sets [spacing], rounded to pixels, as the item spacing of [pagerState].
 */
internal class PagerItemSpacingUpdater(
    private val density: Density,
    private val pagerState: PagerState,
    private val spacing: Dp
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // roundToPx rounds the scaled value, e.g. 3.dp at density 2.5 is 7.5 px and becomes 8.
        pagerState.itemSpacing = density.run { spacing.roundToPx() }
    }
}
