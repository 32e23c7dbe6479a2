/*
 * Snaps the animation's p to 1f immediately and suspends until that is done.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation

internal suspend fun itemAnimationSnapper(animation: LazyLayoutItemAnimation) {
    animation.p.snapTo(1f)
}
