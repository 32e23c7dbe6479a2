/*
 * Configures a 1332 ms float keyframes spec: 0 at 666 ms with j applied, then 290 at the end.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.j

import kotlin.jvm.functions.Function1

class ProgressKeyframesConfig2 private constructor() : Function1<KeyframesSpec.KeyframesSpecConfig<Float>, Unit> {
    override fun invoke(
        config: KeyframesSpec.KeyframesSpecConfig<Float>,
    ) = config.run {
        durationMillis = 1332
        0.0f at 666 using j
        // durationMillis is read after it has been set, so this keyframe lands at 1332 ms.
        290.0f at durationMillis
        Unit
    }

    companion object {
        val INSTANCE = ProgressKeyframesConfig2()
    }
}
