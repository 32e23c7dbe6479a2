/*
 * A suspending function object that collects a snapshotFlow over a block taken from the magnifier
 * node. Each emitted value goes to a MotionStateCollector created for this node and scope.
 */
package unnamed

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.a
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.CoroutineScope

internal class MagnifierSnapshotCollector(
    private val node: TextFieldMagnifierNodeImpl28
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow(a(node)).collect(
            MotionStateCollector(7, node, scope)
        )
    }
}
