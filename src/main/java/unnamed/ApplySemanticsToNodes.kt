/*
 * Walks a layout node's modifier chain from tail to head and applies every semantics modifier node
 * it reaches to the single SemanticsConfiguration held in the shared Ref. Delegating nodes are
 * expanded on the way, so semantics nodes hidden behind delegation are applied too. A node that
 * clears descendant semantics replaces the Ref's configuration with a new one. Every other node
 * writes through element!!, so the caller must set the Ref before invoking unless a clearing node
 * is reached first.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeKind
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.pop
import androidx.compose.ui.semantics.SemanticsConfiguration
import kotlin.jvm.internal.Ref

class ApplySemanticsToNodes(
    val layoutNode: LayoutNode,
    val configuration: Ref.ObjectRef<SemanticsConfiguration?>,
) {
    operator fun invoke() {
        val chain = layoutNode.nodes
        val semanticsMask = NodeKind<SemanticsModifierNode>(8).mask
        // The aggregate kind set covers the whole chain, so a chain with no matching node skips
        // the walk entirely.
        if (chain.aggregateChildKindSet and semanticsMask != 0) {
            // Walks the chain from tail to head, expanding delegating nodes into their semantics delegates
            var node: Modifier.Node? = chain.tail
            while (node != null) {
                if (node.kindSet and semanticsMask != 0) {
                    var current: Modifier.Node? = node
                    var stack: MutableVector<Modifier.Node>? = null
                    while (current != null) {
                        if (current is SemanticsModifierNode) {
                            if (current.shouldClearDescendantSemantics) {
                                // Because the walk runs from tail to head, this drops whatever
                                // nodes nearer the tail had already applied.
                                configuration.element = SemanticsConfiguration()
                                configuration.element!!.isClearingSemantics = true
                            }

                            if (current.shouldMergeDescendantSemantics) {
                                configuration.element!!.isMergingSemanticsOfDescendants = true
                            }

                            with(current) {
                                configuration.element!!
                                    .applySemantics()
                            }
                        } else if (current.kindSet and semanticsMask != 0 && current is DelegatingNode) {
                            // The first matching delegate becomes current directly, and any
                            // further matches move onto the stack. With delegates A (match), B (no
                            // match) and C (match): A becomes current, then C pushes A and C, so C
                            // is popped first and A after it.
                            var count = 0
                            var delegate: Modifier.Node? = current.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and semanticsMask != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = MutableVector<Modifier.Node>(16)
                                        }
                                        if (current != null) {
                                            stack.add(current)
                                            current = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                // A single matching delegate is processed without the stack.
                                continue
                            }
                        }
                        // The inner loop ends when this yields null.
                        current = stack.pop()
                    }
                }
                node = node.parent
            }
        }
    }
}
