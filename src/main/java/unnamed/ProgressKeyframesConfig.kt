/*
 * Keyframe setup for a 1332 ms float animation: value 0 at time 0, eased with
 * ProgressIndicatorKt.h, and 290 at 666 ms.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material.ProgressIndicatorKt

object ProgressKeyframesConfig : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(config) {
            durationMillis = 1332
            0.0F at 0 using ProgressIndicatorKt.h
            // Over the remaining 666 ms the value moves to the animation's own end value.
            290.0F at 666
        }
    }
}
