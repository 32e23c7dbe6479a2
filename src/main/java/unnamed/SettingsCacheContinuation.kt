/*
 * Holds the suspended state of a call to SettingsCache.a. Its fields keep the last resumed result
 * and a state label. Each resumption re-enters that method with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.sessions.settings.SettingsCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SettingsCacheContinuation(
    @JvmField val cache: SettingsCache,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Int.MIN_VALUE sets only the sign bit and keeps the lower bits of label, so label 2
        // becomes 0x80000002.
        this.label = label or Int.MIN_VALUE
        // Resumes cache.a with this continuation
        @Suppress("UNCHECKED_CAST")
        return (cache::a as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
