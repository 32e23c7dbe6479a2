/*
 * Delegates each fling to the wrapped targeted fling behavior, passing an adapter built from this
 * object and the current scroll scope, and returns the result from that call.
 */
package unnamed

internal class PagerFlingBehavior(private val flingBehavior: androidx.compose.foundation.gestures.TargetedFlingBehavior, val pagerState: androidx.compose.foundation.pager.PagerState) : androidx.compose.foundation.gestures.FlingBehavior {
    override suspend fun androidx.compose.foundation.gestures.ScrollScope.performFling(initialVelocity: Float): Float = with(flingBehavior) { performFling(initialVelocity, ScrollScopeAdapter(28, this@PagerFlingBehavior, this@performFling)) }
}
