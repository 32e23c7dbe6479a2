package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope
import kotlin.jvm.internal.Ref

/**
 * The animation starts at the value held in the shared scale ref and runs to defaultScale. Each
 * frame is passed to zoomAnimationUpdate.
 */
suspend fun TransformScope.`ZoomAnimationCoroutine`(
    scale: Ref.FloatRef,
    defaultScale: Float,
    doubleClickAnimationDuration: AnimationSpec<Float>,
) {
    AnimationState(initialValue = scale.element).animateTo(
        targetValue = defaultScale,
        animationSpec = doubleClickAnimationDuration,
        block = zoomAnimationUpdate(
            previousScale = scale,
            transformScope = this@`ZoomAnimationCoroutine`
        )
    )
}
