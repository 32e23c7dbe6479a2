/*
 * Builds a tab indicator modifier that slides and resizes toward the current tab position, with
 * both width and left offset animating over 250 ms with FastOutSlowInEasing.
 */
package unnamed

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class TabIndicatorOffsetModifier2(
    private val currentTabPosition: TabPosition
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val indicatorWidth = animateDpAsState(
            targetValue = currentTabPosition.width,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        )
        val indicatorOffset = animateDpAsState(
            targetValue = currentTabPosition.left,
            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing),
        )
        // fillMaxWidth then wrapContentSize(BottomStart) anchors the indicator at the row's
        // bottom-left, so the offset counts from the left edge and the width narrows it to the
        // tab.
        return modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset.value)
            .width(indicatorWidth.value)
    }
}
