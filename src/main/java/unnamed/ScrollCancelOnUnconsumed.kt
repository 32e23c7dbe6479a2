/*
 * Takes the scroll left over after an animation step, replays it through the nested scroll scope
 * as user input, and cancels the animation job when scrollBy returns less in magnitude than that
 * remainder.
 */
package unnamed

import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlin.math.abs

internal class ScrollCancelOnUnconsumed(
    private val node: ContentInViewNode,
    private val job: Job,
    private val scope: NestedScrollScope
) : (Float) -> Unit {
    override fun invoke(remainingScroll: Float) {
        // node.y picks the sign that turns the remainder into the request's direction; the same
        // sign is applied to the result, so both values are compared in one frame.
        val sign = if (node.y) 1f else -1f
        // Cancel the scroll animation if we couldn't fulfill the entire request
        val remainingScrollRelativeToRequest = sign * remainingScroll
        val remainingScrollAvailable = with(node.scrollingLogic) {
            scope.scrollBy(remainingScrollRelativeToRequest.toOffset().reverseIfNeeded(), NestedScrollSource.UserInput)
                .reverseIfNeeded().toFloat() * sign
        }
        // Example: for a remainder of 10, a return of 4 gives 4 < 10 and the job is cancelled,
        // while a return of 10 keeps it running.
        if (abs(remainingScrollAvailable) < abs(remainingScroll)) {
            job.cancel("Scroll animation cancelled because scroll was not consumed " +
                    "($remainingScrollAvailable < $remainingScroll)")
        }
    }
}
