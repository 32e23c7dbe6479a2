/*
 * Returns the Choreographer of the calling thread when invoked from a suspend context.
 */
package unnamed

import android.view.Choreographer

class ChoreographerGetter {
    suspend operator fun invoke() = Choreographer.getInstance()
}
