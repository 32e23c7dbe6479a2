/*
 * Holds the suspended state of collectImeNotifications on a TransformedTextFieldState: the
 * listener, the last resumption result and the label of the suspension point. On resume it records
 * the result, sets the sign bit of label and calls collectImeNotifications again with a null
 * listener and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [TransformedTextFieldState.collectImeNotifications].
 */
class ImeNotificationsContinuation(
    @JvmField val textFieldState: TransformedTextFieldState,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var listener: TextFieldState.NotifyImeListener? = null
    @JvmField var resumption: Any? = null
    @JvmField var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resumption = result.value
        // Setting the sign bit keeps the low bits. For example, label 1 becomes -2147483647.
        this.label = this.label or Int.MIN_VALUE

        return (textFieldState::collectImeNotifications as
            (TextFieldState.NotifyImeListener?, Continuation<Any?>) -> Any?)(null, this)
    }
}
