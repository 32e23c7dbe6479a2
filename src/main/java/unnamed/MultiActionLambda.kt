package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Two-argument lambda that stores its arguments as a [Pair] in [state];
 * [kind] selects the argument types.
 */
class MultiActionLambda(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?, Any?) -> Unit {

    /**
     * Any kind other than 0, 1 or 2 leaves state untouched.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val pair = Pair(first as Offset, second as Offset)
                state.value = pair
            }
            1 -> {
                val pair = Pair(first as Boolean, second as Boolean)
                state.value = pair
            }
            2 -> {
                val pair = Pair(first as Rect, second as Rect)
                state.value = pair
            }
        }
    }
}
