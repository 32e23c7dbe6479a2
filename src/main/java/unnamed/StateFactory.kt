/*
 * Creates an initial state object from an integer: kind 0 gives a Float, 1 a PagerState, and any
 * other kind a ScrollState.
 */
package unnamed

import androidx.compose.foundation.ScrollState

import com.google.accompanist.pager.PagerState

class StateFactory(
    val initialValue: Int,
    val kind: Int
) : Function0<Any> {

    override fun invoke(): Any =
        when (kind) {
            0 -> (initialValue.toFloat())
            1 -> PagerState(initialValue)
            else -> ScrollState(initialValue)
        }
}
