/*
 * Wraps a Keyframes instance as a no-argument function that returns its current progress.
 */
package unnamed

import com.fendetor.appyx.interactions.model.transition.Keyframes

class KeyframesProgress(private val keyframes: Keyframes) : Function0<Any> {
    override fun invoke() = keyframes.progress
}
