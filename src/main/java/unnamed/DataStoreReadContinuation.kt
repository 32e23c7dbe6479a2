/*
 * Suspend wrapper that returns the result of readAndInit on the given data store.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore

class DataStoreReadContinuation(private val store: SingleProcessDataStore<*>) {
    suspend fun invokeSuspend(): Any? = store.readAndInit()
}
