/*
 * Logs a wearable node's display name at debug level through Timber.
 */
package unnamed

import com.google.android.gms.wearable.Node
import timber.log.Timber

class NodeDisplayNameLogger(

) {
    suspend operator fun invoke(node: Node) {
        Timber.d("\tto node: ${node.displayName}")
    }
}
