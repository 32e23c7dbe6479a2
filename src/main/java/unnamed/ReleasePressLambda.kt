/*
 * A suspending action that emits a Release for the given press on the interaction source, which
 * ends that press for anything collecting the source's interactions.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope

class ReleasePressLambda(val source: MutableInteractionSource, val press: PressInteraction.Press) : suspend (CoroutineScope) -> Unit {
  public override suspend operator fun invoke(scope: CoroutineScope) {
    source.emit(PressInteraction.Release(press))
  }
}
