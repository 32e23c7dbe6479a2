/*
 * Animates an Offset from the value in a shared long reference to a fixed target inside a
 * TransformScope, passing that same reference and scope to OffsetAnimationCallback as the
 * per-frame block.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.TransformScope
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.Ref

class AnimateOffsetLambda(
    private val startOffsetRef: Ref.LongRef,
    private val targetOffset: Long,
    private val animationSpec: AnimationSpec<Offset>
) {
    suspend operator fun invoke(receiverScope: TransformScope) {
        // Offsets are carried as packed Long values, so each is wrapped with Offset(...) and the
        // animation starts from the reference's current element.
        AnimationState(
            Offset.VectorConverter,
            Offset(startOffsetRef.element)
        ).animateTo(
            targetValue = Offset(targetOffset),
            animationSpec = animationSpec,
            block = OffsetAnimationCallback(startOffsetRef, receiverScope)
        )
    }
}
