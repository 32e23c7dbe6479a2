package unnamed

import androidx.datastore.core.SingleProcessDataStore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll

// Unless the current state is a ue2, asks the store for a read; then emits the mapped states that follow the current one.
val DataStoreReadFlow = SuspendSingleProcessDataStoreLambda { storeage ->
    val currentDownstream = storeage.h.value
    if (currentDownstream !is ue2) {
        storeage.j.offer(SingleProcessDataStore.Message.Read(currentDownstream))
    }
    // Skips the leading states that pass the check built from the current state, then maps the
    // rest.
    val mappedFlow = dataStoreDataMapFlow(storeage.h.dropWhile(SameInstanceCheckLambda(currentDownstream)))
    val dataFlow = mappedFlow
    // Suspends until the mapped flow completes.
    emitAll(dataFlow)
}

fun interface SuspendSingleProcessDataStoreLambda {

    suspend fun FlowCollector<Any?>.invoke(storeage: SingleProcessDataStore<Any?>)
}
