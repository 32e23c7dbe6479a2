/*
 * Holds a removed list node and prints it as Removed[node].
 */
package unnamed

import io.ktor.util.internal.LockFreeLinkedListNode

class RemovedNode(@JvmField  val node: LockFreeLinkedListNode) {
    override fun toString(): String = "Removed[$node]"
}
