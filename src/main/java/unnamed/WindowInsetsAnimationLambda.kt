/*
 * Kind 0 builds the dispose callback for owner inside a DisposableEffect. Any other kind takes an
 * Animatable and turns its numeric value into insets applied to the owner's current controller.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.`WindowInsetsConnection_androidKt$rememberWindowInsetsConnection$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.runtime.DisposableEffectScope

class WindowInsetsAnimationLambda(
    val owner: kpa,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as DisposableEffectScope
            `WindowInsetsConnection_androidKt$rememberWindowInsetsConnection$1$1$invoke$$inlined$onDispose$1`(owner)
        }
        else -> {
            val animatable = p1 as Animatable<*, *>
            val rawWindowInsets = (animatable.value as Number).toFloat()
            val controller = owner.e
            // When owner.e is null nothing is applied; otherwise the value is rounded, e.g. 12.5
            // to 13, before owner.c_2 adjusts the current insets.
            if (controller != null) {
                val updatedInsets = controller.currentInsets
                val insets = owner.c_2.adjustInsets(
                    updatedInsets,
                    Math.round(rawWindowInsets),
                )
                WindowInsetsAnimationHelper.setInsetsAndAlpha(controller, insets)
            }
            Unit
        }
    }
}
