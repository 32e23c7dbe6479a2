/*
 * Exposes a Keyframes progress value as a no-argument Float function, read afresh on each call.
 */
package unnamed

import com.fendetor.appyx.interactions.model.transition.Keyframes

class KeyframesProgressLambda(private val keyframes: Keyframes<*>) : () -> Float {
	override fun invoke(): Float {
		return keyframes.progress
	}
}
