/*
 * Completion handler that sets the shared flag whatever the cause, including null.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SetFlagOnCompletion(
    private val flag: Ref.BooleanRef
) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        flag.element = true
    }
}
