/*
 * Holds coroutine context elements for Java serialization; on deserialization, readResolve returns
 * their combined context instead of this object.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CoroutineContextSerialized(val elements: Array<CoroutineContext>) : Serializable {

    // Rebuilds the combined context from its elements on deserialization.
    private fun readResolve(): Any {
        // An empty array yields EmptyCoroutineContext, and later elements replace earlier ones
        // with the same key.
        var context: CoroutineContext = EmptyCoroutineContext
        for (element in elements) {
            context += element
        }
        return context
    }

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
