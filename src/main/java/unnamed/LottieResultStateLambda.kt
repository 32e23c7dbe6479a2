/*
 * Boolean probe over a composition result, chosen by kind: 0 is true when a value or an error is
 * set, 1 on an error, 2 when neither is set, and any other kind when a value is set.
 */
package unnamed

import com.airbnb.lottie.compose.LottieCompositionResultImpl

internal class LottieResultStateLambda(
    private val result: LottieCompositionResultImpl,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (kind) {
            0 -> result.value != null || result.error != null
            1 -> result.error != null
            2 -> result.value == null && result.error == null
            else -> result.value != null
        }
    }
}
