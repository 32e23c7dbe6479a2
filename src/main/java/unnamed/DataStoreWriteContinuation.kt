/*
 * Continuation object that lets SingleProcessDataStore.writeData resume after a suspension. On
 * each resumption, invokeSuspend stores the delivered result, flags the label and calls writeData
 * again with this same instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.SingleProcessDataStore
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of SingleProcessDataStore.writeData between resumptions.
@Suppress("UNCHECKED_CAST")
class DataStoreWriteContinuation(
    val store: SingleProcessDataStore<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * These slots are read and written by writeData across suspensions. label records the resume
     * point, and result holds the value from the last resumption.
     */
    var savedStore: SingleProcessDataStore<Any?>? = null
    var file: File? = null
    var stream: FileOutputStream? = null
    var openedStream: FileOutputStream? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags a resumption so writeData continues with this instance.
        label = label or Int.MIN_VALUE
        // The suspend function reference is cast to a plain three-argument function so this
        // continuation can be passed explicitly. The value argument is null.
        val writeData = SingleProcessDataStore<Any?>::writeData as
            (SingleProcessDataStore<Any?>, Any?, Continuation<Any?>) -> Any?
        return writeData(store, null, this)
    }
}
