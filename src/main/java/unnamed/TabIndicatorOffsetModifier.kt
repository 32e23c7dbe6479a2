/*
 * Builds a modifier that places a tab row indicator under the current tab, animating its width and
 * its left offset with the tab row indicator spec whenever the tab position changes.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.material3.tabRowIndicatorSpec
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

internal fun Modifier.tabIndicatorOffsetModifier(currentTabPosition: TabPosition): Modifier = composed {
    val currentTabWidth by animateDpAsState(
        targetValue = currentTabPosition.width,
        animationSpec = tabRowIndicatorSpec
    )
    val indicatorOffset = animateDpAsState(
        targetValue = currentTabPosition.left,
        animationSpec = tabRowIndicatorSpec
    )
    // fillMaxWidth followed by wrapContentSize(BottomStart) pins the indicator to the row's
    // bottom-left corner, so the tab's left edge works as the offset. Unlike the width, the offset
    // State object itself is passed into a lambda remembered per State instance rather than read
    // here.
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(remember(indicatorOffset) { StateOffsetLambda(8, indicatorOffset) })
        .width(currentTabWidth)
}
