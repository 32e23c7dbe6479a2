/*
 * Pairs a snackbar key with the transition lambda that animates it, as a value whose equality and
 * hash both cover the key and the transition.
 */
package unnamed

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.internal.ComposableLambda

class FadeInFadeOutAnimationItem(key: SnackbarData?, transition: ComposableLambda) {

	val key: Any? = key

	val transition: Function3<*, *, *, *> = transition

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is FadeInFadeOutAnimationItem) {
			return false
		}
		if (key != other.key) {
			return false
		}
		if (transition != other.transition) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// A null key counts as 0, so the hash is 31 times the key hash plus the transition hash.
		val keyHash = (key?.hashCode() ?: 0) * 31
		return transition.hashCode() + keyHash
	}

	override fun toString(): String {
		return "FadeInFadeOutAnimationItem(key=" + key + ", transition=" + transition + ")"
	}
}
