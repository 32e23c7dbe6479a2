/*
 * One function object that does one of four unrelated jobs, chosen by the unEncode code given at
 * construction, and capturedType and isBuilt mean something different for each code. Code 0
 * appends one URL-encoded byte to a StringBuilder, code 1 returns a lazy grid item's row or
 * column, code 2 moves and scales a pull-refresh layer, and any other code sets slider semantics.
 * Input and capturedType must have the types the chosen code casts to, or a ClassCastException is
 * thrown.
 */
package unnamed

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.SliderState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress
import io.ktor.http.SPECIAL_SYMBOLS
import io.ktor.http.a
import io.ktor.http.percentEncode
import kotlin.ranges.coerceIn

private class MultiPurposeLambda(
    val capturedType: Any,
    val isBuilt: Boolean,
    private val unEncode: Int
) : (Any?) -> Any? {

    /**
     * Same as the primary constructor, but isBuilt comes first.
     */
    constructor(isBuilt: Boolean, capturedType: Any, unEncode: Int) : this(capturedType, isBuilt, unEncode)

    override fun invoke(input: Any?): Any? {
        return when (unEncode) {
            0 -> {
                val byte = (input as Number).toByte()
                val builder = capturedType as StringBuilder
                // Bytes in a or SPECIAL_SYMBOLS are kept as they are. If isBuilt is true, a space
                // (byte 32) becomes '+', and any other byte goes through percentEncode.
                if (byte in a || byte in SPECIAL_SYMBOLS) {
                    builder.append(byte.toInt().toChar())
                } else if (isBuilt && byte == 32.toByte()) {
                    builder.append('+')
                } else {
                    builder.append(byte.percentEncode())
                }
                Unit
            }
            1 -> {
                val index = (input as Number).toInt()
                val itemInfo = (capturedType as List<*>)[index] as LazyGridItemInfo
                // isBuilt picks row over column, and an index outside the list makes get throw.
                if (isBuilt) itemInfo.row
                else itemInfo.column
            }
            2 -> {
                val it = input as GraphicsLayerScope
                val state = capturedType as PullRefreshState

                // The layer's bottom edge is put at the pull position, so position 120 with height
                // 40 gives translationY 80.
                it.translationY = state.position - it.size.height
                if (isBuilt && state.refreshing.not()) {
                    // Scale is the eased ratio of pull to threshold, clamped to 0..1. For example,
                    // position 30 with threshold 60 transforms 0.5. It is applied only when
                    // isBuilt is true and no refresh is running.
                    val scale = LinearOutSlowInEasing
                        .transform(state.position / state.threshold)
                        .coerceIn(0f, 1f)

                    it.scaleX = scale
                    it.scaleY = scale
                }
                Unit
            }
            else -> {
                val it = input as SemanticsPropertyReceiver
                // The node is marked disabled only when isBuilt is false, but the setProgress
                // action over the slider state is registered in both cases.
                if (isBuilt.not()) {
                    it.disabled()
                }
                it.setProgress(
                    action = SliderValueLambda(capturedType as SliderState, 1)
                )
            }
        }
    }
}
