/*
 * Animates a search bar's visibility value toward 1 when visible or 0 when hidden, and on hiding
 * clears the progress, focused item and selected item state.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.material3.animationEnterFloatSpec
import androidx.compose.material3.animationExitFloatSpec
import androidx.compose.material3.animationPredictiveBackExitFloatSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class SearchBarFadeAnimation(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visible: Boolean,
    private val progressState: MutableFloatState,
    private val focusedItem: MutableState<Int?>,
    private val selectedItem: MutableState<Int?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Any value strictly between 0 and 1, such as 0.4, picks the predictive-back exit spec
        // regardless of visible; only values of exactly 0 or 1 fall through to the enter or exit
        // spec.
        val spec: FiniteAnimationSpec<Float> = if (animatable.value > 0f && animatable.value < 1f) {
            animationPredictiveBackExitFloatSpec
        } else if (visible) {
            animationEnterFloatSpec
        } else {
            animationExitFloatSpec
        }

        val targetValue = if (visible) 1f else 0f
        // Skips animateTo when the value is already at the target.
        if (animatable.value != targetValue) {
            animatable.animateTo(targetValue = targetValue, animationSpec = spec)
        }
        if (!visible) {
            progressState.floatValue = Float.NaN
            focusedItem.value = null
            selectedItem.value = null
        }
    }

}
