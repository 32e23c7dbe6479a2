/*
 * Resume object for ConfigImporter.importServers that keeps label, offset, items and importer
 * between suspensions. On resume it stores the result value, sets label's sign bit and calls
 * importServers again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelrafen.an4.utils.ConfigImporter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ConfigImporterContinuation(
    val owner: ConfigImporter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label = 0
    var offset: Long = 0
    var items: List<*>? = null
    var result: Any? = null
    var importer: ConfigImporter? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.importServers(null, this)
    }
}
