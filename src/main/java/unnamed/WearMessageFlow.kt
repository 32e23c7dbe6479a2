/*
 * Builds a cold flow that sends the message bytes to a Wear node on each collection.
 */
package unnamed

import com.pelrafen.an3.utils.wear.WearSyncTxBase
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun WearSyncTxBase.sendWearMessage(
    nodeId: String,
    pathMessage: String,
    message: String,
): Flow<Int> = flow {
    val sendMessageId = Wearable.getMessageClient(context).sendMessage(
        nodeId,
        pathMessage,
        message.toByteArray()
    )
    // Tasks.await blocks until the send finishes and rethrows its failure, so collection must run
    // off the main thread.
    emit(Tasks.await(sendMessageId))
}
