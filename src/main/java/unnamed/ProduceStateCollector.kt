/*
 * Collects the flow and writes each emitted value into the produce-state scope, so the state
 * follows the latest emission.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ProduceStateCollector(private val context: CoroutineContext, private val flow: Flow<Any?>, private val producer: ProduceStateScope<Any?>) {
    suspend fun collect() {
        // With an empty context, collection runs in the caller's context; otherwise withContext
        // switches to the given context first.
        if (context == EmptyCoroutineContext) {
            this.flow.collect { producer.value = it }
        } else {
            withContext(context) {
                flow.collect { producer.value = it }
            }
        }
    }
}
