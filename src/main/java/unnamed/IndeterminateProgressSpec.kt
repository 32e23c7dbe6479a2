/*
 * Keyframes for an 1800 ms cycle: 0 at 1000 ms, eased by ProgressIndicatorKt.h, then 1 at 1567 ms.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.ProgressIndicatorKt

val IndeterminateProgressIntervalAnimationSpec:
        KeyframesSpec.KeyframesSpecConfig<Float>.() -> Unit = {
    durationMillis = 1800
    0f at 1000 using ProgressIndicatorKt.h
    1f at 1567
}
