/*
 * Holds up to four untyped arguments plus a changed mask and, when invoked inside composition,
 * casts them to the parameter types of one target composable picked by caseIndex. A wrong type for
 * the chosen case fails with ClassCastException when invoked. Generic type arguments in these
 * casts are not checked at run time, which is why unchecked-cast warnings are suppressed here. The
 * visibility suppressions let the file call declarations outside their normal visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material.BackdropStack
import androidx.compose.material3.ModalBottomSheetDialog
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints

import com.fendetor.appyx.interactions.composable.ElementWithGesture
import com.fendetor.appyx.interactions.model.BaseAppyxComponent
import com.fendetor.appyx.interactions.model.transition.Update
import com.fendetor.appyx.interactions.ui.output.ElementUiModel
import com.fendetor.appyx.interactions.ui.state.BaseMutableUiState
import com.fendetor.appyx.interactions.ui.state.MatchedTargetUiState
import com.fendetor.appyx.transitionmodel.BaseVisualisation
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.compose.MapEffect

import kotlinx.coroutines.CoroutineScope

// Re-runs one of several composables, chosen by caseIndex, with the captured arguments
class ComposeWrapperLambda(
    private val owner: Any?,
    private val state: Any?,
    private val extra: Any?,
    private val content: Any?,
    private val changed: Int,
    private val caseIndex: Int
) {

    @Composable
    operator fun invoke() {
        // Only case 3 reads changed; the other cases ignore it.
        when (caseIndex) {
            // Case 0: owner is the state holder, state the component, extra the element model and
            // content the element's composable slot.
            0 -> ElementWithGesture(
                owner as SaveableStateHolder,
                state as BaseAppyxComponent<Any, Any>,
                extra as ElementUiModel<Any>,
                content as @Composable (ElementUiModel<Any>, Modifier) -> Unit
            )

            // Case 1: owner is the modifier, state the back layer, extra maps constraints, and
            // content draws with constraints and a float.
            1 -> BackdropStack(
                owner as Modifier,
                state as @Composable () -> Unit,
                extra as (Constraints) -> Constraints,
                content as @Composable (Constraints, Float) -> Unit
            )

            // Case 2: owner is the receiver visualisation, and the other three become the mutable
            // UI state, the matched target and the update.
            2 -> (owner as BaseVisualisation<Any, Any, Any, BaseMutableUiState<Any>>).ManageAnimations(
                state as BaseMutableUiState<Any>,
                extra as MatchedTargetUiState<Any, Any>,
                content as Update<Any>
            )

            // Case 3: forwards the three arguments, the current composer and the mask from
            // updateChangedFlags with its lowest bit set.
            3 -> (owner as ComposableLambdaImpl).invoke(
                    state,
                    extra,
                    content,
                    currentComposer,
                    updateChangedFlags(changed) or 1
                )

            // Case 4 passes owner, state and extra as MapEffect keys, so the block restarts when
            // any of them changes; every other caseIndex shows the modal bottom sheet dialog.
            4 -> MapEffect(owner, state, extra, content as suspend CoroutineScope.(GoogleMap) -> Unit)

            else -> ModalBottomSheetDialog(
                owner as () -> Unit,
                state as ModalBottomSheetProperties,
                extra as Animatable<Float, AnimationVector1D>,
                content as @Composable () -> Unit
            )
        }
    }
}
