/*
 * Holds the reader's locals across suspension while it reads an object. Each resume stores the
 * result, flags the label and calls readObject again with this continuation, so the read continues
 * where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.serialization.json.internal.JsonTreeReader

internal class ReadObjectContinuation(private val reader: JsonTreeReader, completion: Continuation<Any?>?): ContinuationImpl(completion) {
    var scope: DeepRecursiveScope<*, *>?=null
    var treeReader: JsonTreeReader?=null
    var entries: LinkedHashMap<Any?, Any>?=null
    var key: String?=null
    var result: Any?=null
    var label: Int=0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks this as a resume, so readObject does not start a fresh read.
        this.label = label or Int.MIN_VALUE
        return JsonTreeReader.`access$readObject`(reader, null, this)
    }
}
