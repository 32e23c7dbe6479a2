/*
 * Lazily lists the child jobs attached to a JobSupport, reading its state once when iteration
 * starts: a single child handle state yields one job, an incomplete state walks its node list, and
 * any other state yields nothing.
 */
package unnamed

import kotlinx.coroutines.ChildHandleNode
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

internal class ChildHandleSequence(private val jobSupport: JobSupport) : Sequence<ChildJob> {
    override fun iterator(): Iterator<ChildJob> = sequence<ChildJob> {
        when (val state = jobSupport.state) {
            is ChildHandleNode -> yield(state.childJob)
            is Incomplete -> state.list?.let {
                var node = it.next as LockFreeLinkedListNode
                // The node list is circular, so the walk ends on coming back to the list head
                // itself.
                while (node != it) {
                    if (node is ChildHandleNode) yield(node.childJob)
                    node = node.nextNode
                }
            }
        }
    }.iterator()
}
