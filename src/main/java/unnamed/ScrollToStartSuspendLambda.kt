/*
 * Animates the list state's x to 0f on a medium-low stiffness spring.
 */
package unnamed

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToStart(listState: LazyListState) {
    listState.x.animateTo(
        0f,
        animationSpec = spring(
            stiffness = Spring.StiffnessMediumLow,
            visibilityThreshold = 0.5f
        ),
        sequentialAnimation = true
    )
}
