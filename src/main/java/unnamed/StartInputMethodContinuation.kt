/*
 * Saves the suspended state of scope.startInputMethod; each resumption stores the result, sets the
 * sign bit of label to mark a resumed call, and re-enters startInputMethod with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.platform.`ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1`

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StartInputMethodContinuation(
    private val scope: `ChainedPlatformTextInputInterceptor$textInputSession$2$scope$1`,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null

    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE;
        return scope.startInputMethod(null, this)
    }
}
