/*
 * Holds the state of a suspended executeAction call on the actions object: invokeSuspend records
 * the delivered result and re-enters executeAction, passing itself so result and label survive
 * between resumptions.
 */
package unnamed

import com.pelrafen.an3.api.intellect.`IntellectClient$actions$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("DEPRECATION", "DEPRECATION_ERROR")
class ActionExecutionContinuation(
    val actions: `IntellectClient$actions$1`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of the label before re-entering executeAction
        label = Integer.MIN_VALUE or label
        return actions.executeAction(null, this)
    }
}
