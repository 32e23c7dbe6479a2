/*
 * Installs range-slider drag handling on a pointer input scope. The slider state and both thumbs'
 * interaction sources are bundled into an InteractionSourceHolder, and rangeSliderGestures then
 * runs inside coroutineScope, so this returns only after every child coroutine it launches
 * completes.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

/**
 * ContinuationImpl: Slider 的 Lambda
 */
@Suppress("unused")
suspend fun PointerInputScope.RangeSliderPointerInputLambda(
    sliderState: RangeSliderState,
    startInteractionSource: MutableInteractionSource,
    endInteractionSource: MutableInteractionSource,
) {
    val draggingState =
        InteractionSourceHolder(
            17,
            sliderState,
            startInteractionSource,
            endInteractionSource,
            false
        )
    coroutineScope {
        rangeSliderGestures(this@RangeSliderPointerInputLambda, sliderState, draggingState)
    }
}
