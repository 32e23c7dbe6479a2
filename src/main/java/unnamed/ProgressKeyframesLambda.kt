/*
 * Keyframes for an 1800 ms float animation: it reaches 0 at 1267 ms, then eases with i to 1 at the
 * end.
 */
package unnamed

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.material3.i

object ProgressKeyframesLambda : (KeyframesSpec.KeyframesSpecConfig<Float>) -> Unit {

    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Float>) {
        with(config) {
            durationMillis = 1800
            0f at 1267 using i
            1f at 1800
        }
    }
}
