package unnamed

import android.os.Bundle

// Tells whether the bundle lacks the given key.
class BundleMissingKeyPredicate(private val bundle: Bundle, private val kind: Int) : (String) -> Boolean {

/**
 * Both branches are identical, so kind never changes the result.
 */
override operator fun invoke(arg: String): Boolean = when (kind) {
    0 -> !bundle.containsKey(arg)
    else -> !bundle.containsKey(arg)
}
}
