/*
 * Keeps one placement animation per placeable of a lazy layout item and refreshes them from the
 * measured item on each updateItem call. Animations are created on demand from each placeable's
 * specs and released when the placeable disappears or loses its specs; the item's constraints,
 * offset, lane, span and start positions are stored alongside them.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimationSpecsNode
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem
import androidx.compose.foundation.lazy.layout.a
import androidx.compose.foundation.lazy.layout.specs
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope

class LazyItemAnimationTracker(val animator: LazyLayoutItemAnimator) {
    /**
     * Indexed by placeable position; a null slot means that placeable has no animation.
     */
    var animations: Array<LazyLayoutItemAnimation?> = a
    var constraints: Constraints? = null
    var itemOffset: Int = 0
    var lane: Int = 0
    var span: Int = 1
    var mainAxisStart: Int = 0
    var crossAxisStart: Int = 0

    fun updateItem(
        item: LazyLayoutMeasuredItem,
        coroutineScope: CoroutineScope,
        graphicsContext: GraphicsContext,
        mainAxisStart: Int,
        crossAxisStart: Int,
        itemOffset: Int
    ) {
        // while any moving-away animation is running, keep the previous start values
        val hasAnyMovingAwayAnimations = animations.any { it != null && it.isRunningMovingAwayAnimation }
        if (!hasAnyMovingAwayAnimations) {
            this.mainAxisStart = mainAxisStart
            this.crossAxisStart = crossAxisStart
        }

        // stop and remove the animations that are no longer used
        for (i in item.placeablesCount until animations.size) {
            // Released before the resize below, since copyOf would drop these slots without
            // releasing them.
            animations[i]?.release()
        }
        // resize the array to fit our current children
        if (animations.size != item.placeablesCount) {
            // copyOf truncates or pads with nulls: 3 slots shrink to 2, or grow to 4 with a null
            // last slot.
            animations = animations.copyOf(item.placeablesCount)
        }
        this.constraints = item.constraints
        this.itemOffset = itemOffset
        this.lane = item.lane
        this.span = item.span

        // create or update the animations from each placeable's animation specs
        for (i in 0 until item.placeablesCount) {
            val placement: LazyLayoutAnimationSpecsNode? = item.getParentData(i).specs
            if (placement == null) {
                // A placeable whose parent data carries no specs loses any existing animation.
                animations[i]?.release()
                animations[i] = null
            } else {
                var newAnimation = animations[i]
                if (newAnimation == null) {
                    // Only an empty slot gets a new animation; an existing one is kept so its
                    // running motion continues.
                    newAnimation = LazyLayoutItemAnimation(
                        coroutineScope,
                        graphicsContext,
                        AnimationCallback(animator, 17),
                    )
                    animations[i] = newAnimation
                }
                // Specs are copied on every update, so changed specs also reach animations that
                // already exist.
                newAnimation.fadeInSpec = placement.fadeInSpec
                newAnimation.placementSpec = placement.placementSpec
                newAnimation.fadeOutSpec = placement.fadeOutSpec
            }
        }
    }
}
