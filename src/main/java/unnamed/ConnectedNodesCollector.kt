/*
 * Blocks on the Wearable node client's connected-node query through Tasks.await, then emits each
 * returned node into the flow; if the query fails, the failure propagates before any node is
 * emitted.
 */
package unnamed

import android.content.Context
import com.pelrafen.an3.utils.wear.WearSyncTxBase
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Node>.collectConnectedNodes(txBase: WearSyncTxBase) {
    Tasks.await(Wearable.getNodeClient(txBase.context as Context).connectedNodes).forEach {
        emit(it)
    }
}
