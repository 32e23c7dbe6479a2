/*
 * Tracks a predictive back gesture by collecting back events. If the flow completes normally, it
 * dismisses; if it is cancelled, it animates progress to 1 and clears the gesture state.
 */
package unnamed

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.AnimationPredictiveBackExitFloatSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow

internal suspend fun predictiveBackAnimation(
    progressFraction: MutableFloatState,
    backEvent: Flow<BackEventCompat>,
    progress: Animatable<Float, AnimationVector1D>,
    onDismiss: (Boolean) -> Unit,
    expanded: MutableState<BackEventCompat?>,
    query: MutableState<BackEventCompat?>
) {
    try {
        // NaN is set before collection and set again on cancellation, so it brackets the gesture.
        progressFraction.floatValue = Float.NaN

        backEvent.collect(BackEventCollector(expanded, query, progress, 1))

        // This is reached only when the flow completes, and the last progress value is published
        // before onDismiss(false) runs.
        progressFraction.floatValue = progress.value
        onDismiss(false)
    } catch (e: CancellationException) {
        progress.animateTo(
            targetValue = 1f,
            animationSpec = AnimationPredictiveBackExitFloatSpec
        )

        progressFraction.floatValue = Float.NaN
        expanded.value = null
        query.value = null
    }
}
