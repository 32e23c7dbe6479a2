/*
 * Gathers many unrelated orderings in one Comparator, where kind, fixed at construction, picks the
 * branch compare runs: screen bounds of semantics nodes, focus targets, load failures, test
 * methods, frames and packets, views, solver variables and more. Each branch casts both items to
 * its own type, so items of another type throw ClassCastException, and any kind outside 0 to 28
 * falls to the packet display-order branch. Null handling differs: most branches cast to a
 * non-null type, the focus branch throws, and the frame and packet branches give null a fixed
 * place.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.isEligibleForFocusSearch
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.semantics.SemanticsNode
import androidx.constraintlayout.core.SolverVariable
import androidx.core.view.ViewCompat
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import java.lang.reflect.Method
import java.util.Comparator
import kotlin.Pair
import org.jcodec.codecs.h264.io.model.Frame
import org.jcodec.common.model.Packet
import org.junit.internal.MethodSorter
import org.junit.runner.Description
import org.junit.runners.model.FrameworkMethod

class SortComparator(
    private val kind: Int,
) : Comparator<Any?> {
    /**
     * Shared instances for kinds 0 to 4; they hold nothing but kind, so one instance can serve
     * every sort.
     */
    companion object {
        @JvmField
        val boundsOrder = SortComparator(0)

        @JvmField
        val boundsRightOrder = SortComparator(1)

        @JvmField
        val pairBoundsOrder = SortComparator(2)

        @JvmField
        val focusOrder = SortComparator(3)

        @JvmField
        val throwableOrder = SortComparator(4)
    }

    override fun compare(item1: Any?, item2: Any?): Int {
        return when (kind) {
            0 -> {
                val a = item1 as SemanticsNode
                val b = item2 as SemanticsNode
                val ba = a.boundsInWindow
                val bb = b.boundsInWindow
                // Left edge first, then top, bottom and right, all ascending; two nodes at left 10
                // with tops 50 and 20 put the top-20 node first.
                var comparison = (ba.left).compareTo(bb.left)
                if (comparison == 0) {
                    comparison = (ba.top).compareTo(bb.top)
                    if (comparison == 0) {
                        comparison = (ba.bottom).compareTo(bb.bottom)
                        if (comparison == 0) {
                            comparison = (ba.right).compareTo(bb.right)
                        }
                    }
                }
                return comparison
            }
            1 -> {
                val a = item1 as SemanticsNode
                val b = item2 as SemanticsNode
                val ba = a.boundsInWindow
                val bb = b.boundsInWindow
                // Mirror of kind 0 keyed from the right edge: right descending, top and bottom
                // ascending, left descending, so a node ending at 300 precedes one ending at 200.
                var comparison = (bb.right).compareTo(ba.right)
                if (comparison == 0) {
                    comparison = (ba.top).compareTo(bb.top)
                    if (comparison == 0) {
                        comparison = (ba.bottom).compareTo(bb.bottom)
                        if (comparison == 0) {
                            comparison = (bb.left).compareTo(ba.left)
                        }
                    }
                }
                return comparison
            }
            2 -> {
                val a = item1 as Pair<Rect, *>
                val b = item2 as Pair<Rect, *>
                // Orders by the Rect's top, then its bottom; the pair's second element is ignored.
                val comparison = (a.component1().top).compareTo(b.component1().top)
                if (comparison == 0) (a.component1().bottom).compareTo(b.component1().bottom) else comparison
            }
            3 -> {
                // Either target being null throws IllegalArgumentException instead of taking a
                // place in the order.
                val a = item1 as FocusTargetNode?
                val b = item2 as FocusTargetNode?
                if (a == null) {
                    throw IllegalArgumentException("compare requires non-null focus targets")
                }
                if (b == null) {
                    throw IllegalArgumentException("compare requires non-null focus targets")
                }
                val aEligible = a.isEligibleForFocusSearch()
                val bEligible = b.isEligibleForFocusSearch()
                // Tree position decides only when both targets are eligible for focus search;
                // otherwise the eligible one goes first and two ineligible targets compare equal.
                if (aEligible && bEligible) {
                    var aHierarchy: LayoutNode? = a.requireLayoutNode()
                    var bHierarchy: LayoutNode? = b.requireLayoutNode()
                    if (aHierarchy == bHierarchy) {
                        return 0
                    }
                    // Each loop prepends while walking up through parent, so the vector runs from
                    // the root down to the node; a node three levels below the root gives four
                    // entries.
                    val aHierarchyLayoutNodes = mutableVectorOf<LayoutNode>()
                    while (aHierarchy != null) {
                        aHierarchyLayoutNodes.add(0, aHierarchy)
                        aHierarchy = aHierarchy.parent
                    }
                    val bHierarchyLayoutNodes = mutableVectorOf<LayoutNode>()
                    while (bHierarchy != null) {
                        bHierarchyLayoutNodes.add(0, bHierarchy)
                        bHierarchy = bHierarchy.parent
                    }
                    // Walks both paths together from the root; the first index where they differ
                    // decides by placeOrder, so paths root, X, A and root, Y, B compare X with Y.
                    val maximumNumItems = kotlin.comparisons.minOf(aHierarchyLayoutNodes.size - 1, bHierarchyLayoutNodes.size - 1)
                    var commonAncestor = 0
                    if (maximumNumItems >= 0) {
                        while (true) {
                            if (aHierarchyLayoutNodes[commonAncestor] != bHierarchyLayoutNodes[commonAncestor]) {
                                return (aHierarchyLayoutNodes[commonAncestor].placeOrder).compareTo(bHierarchyLayoutNodes[commonAncestor].placeOrder)
                            }
                            if (commonAncestor == maximumNumItems) {
                                break
                            }
                            commonAncestor++
                        }
                    }
                    // Reached when one path is a prefix of the other, that is, one node sits above
                    // the other, since the walk ends without finding a difference.
                    throw IllegalStateException("Could not find a common ancestor between the two FocusModifiers.")
                }
                if (aEligible) {
                    return -1
                } else if (bEligible) {
                    return 1
                }
                0
            }
            4 -> {
                val a = item1 as LoadFailure
                val b = item2 as LoadFailure
                val ae = a.throwable
                val be = b.throwable
                // UnsatisfiedLinkError failures come first: a link error against another throwable
                // gives false.compareTo(true), which is -1.
                val aIsLinkError = ae is UnsatisfiedLinkError
                val bIsLinkError = be is UnsatisfiedLinkError
                if (aIsLinkError != bIsLinkError) {
                    (bIsLinkError).compareTo(aIsLinkError)
                } else {
                    // With equal link-error status, a message containing java.library.path sorts
                    // after one without, yielding true.compareTo(false), 1; a null message counts
                    // as not containing it.
                    val aContainsCrucial = ae.message?.contains("java.library.path") ?: false
                    val bContainsCrucial = be.message?.contains("java.library.path") ?: false
                    (!bContainsCrucial).compareTo(!aContainsCrucial)
                }
            }
            // Display names in case-sensitive String order.
            5 -> {
                (item1 as Description).getDisplayName().compareTo((item2 as Description).getDisplayName())
            }
            6 -> {
                val a = item1 as RankedItem
                val b = item2 as RankedItem
                var comparison = 0
                // Rank ascending, spelled out as three comparisons.
                if (a.rank > b.rank) comparison = 1
                else if (a.rank == b.rank) comparison = 0
                else comparison = -1
                return comparison;
            }
            7 -> {
                val a = item1 as View
                val b = item2 as View
                // Higher Z sorts first, so a view at Z 8 precedes one at Z 2.
                val az = ViewCompat.getZ(a)
                val bz = ViewCompat.getZ(b)
                var comparison = 0
                if (az > bz) comparison = -1
                else if (az < bz) comparison = 1
                else comparison = 0
                return comparison;
            }
            8 -> {
                val a = item1 as OrderedItem2
                val b = item2 as OrderedItem2
                // Ascending by order through subtraction; order 3 against 7 gives -4.
                a.order - b.order;
            }
            9 -> {
                // Order comes from CameraSortFunctions.compareByName; kind 24 delegates to the
                // same function.
                CameraSortFunctions.compareByName(item1 as Camera, item2 as Camera)
            }
            // Plain String order, so both items must be non-null strings.
            10 -> {
                (item1 as String).compareTo(item2 as String)
            }
            11 -> {
                val a = item1 as Frame?
                val b = item2 as Frame?
                var comparison = 0
                // Non-null frames precede null ones and sort by l ascending; two nulls compare
                // equal.
                if (a == null && b == null) {
                    return 0
                } else if (a != null) {
                    if (b == null) {
                        return -1
                    } else if (a.l > b.l) {
                        comparison = 1
                    } else if (a.l == b.l) {
                        comparison = 0
                    } else {
                        comparison = -1
                    }
                } else {
                    comparison = 1
                }
                return comparison;
            }
            12 -> {
                val a = item1 as Frame?
                val b = item2 as Frame?
                var comparison = 0
                // Same null placement as kind 11, nulls last, but l descending: a frame with l 9
                // precedes one with l 4.
                if (a == null && b == null) {
                    return 0
                } else if (a != null) {
                    if (b == null) {
                        return -1
                    } else if (a.l < b.l) {
                        comparison = 1
                    } else if (a.l == b.l) {
                        comparison = 0
                    } else {
                        comparison = -1
                    }
                } else {
                    comparison = 1
                }
                return comparison;
            }
            13 -> {
                val a = item1 as ViewHolderEntry
                val b = item2 as ViewHolderEntry
                // Four keys in turn: non-null recyclerView first, then isPrimary first, then
                // higher priority first via b minus a, then index ascending; entries equal on all
                // four give 0.
                val aIsMissing = a.recyclerView == null
                val bIsMissing = b.recyclerView == null
                if (aIsMissing != bIsMissing) {
                    if (aIsMissing) {
                        1
                    } else {
                        -1
                    }
                } else if (a.isPrimary != b.isPrimary) {
                    if (a.isPrimary) {
                        -1
                    } else {
                        1
                    }
                } else if (a.priority != b.priority) {
                    b.priority - a.priority
                } else {
                    val posCmp = a.index - b.index
                    if (posCmp != 0) {
                        posCmp
                    } else {
                        0
                    }
                }
            }
            14 -> {
                val a = item1 as EncoderState
                val b = item2 as EncoderState
                // Ascending by bitCount through subtraction.
                a.bitCount - b.bitCount
            }
            // Defers to SingletonLambda.visibilityComparator and converts the Number it returns to
            // Int.
            15 -> {
                (SingletonLambda.visibilityComparator.invoke(item1, item2) as Number).toInt()
            }
            16 -> {
                val a = item1 as PriorityItem
                val b = item2 as PriorityItem
                a.priority.compareTo(b.priority)
            }
            // Natural order through item1's own compareTo; item1 must implement Comparable or the
            // cast throws.
            17 -> {
                (item1 as Comparable<Any?>).compareTo(item2 as Comparable<*>)
            }
            18 -> {
                val a = item1 as Method
                val b = item2 as Method
                var comparison = 0
                // The difference only tests whether the name hash codes differ; direction comes
                // from comparing them directly, because the difference can wrap past Int range and
                // flip sign.
                val nameComparison = a.name.hashCode() - b.name.hashCode()
                if (nameComparison != 0) {
                    if (a.name.hashCode() >= b.name.hashCode()) {
                        comparison = 1
                    } else {
                        comparison = -1
                    }
                } else {
                    // Equal hash codes, including different names sharing one, fall back to
                    // MethodSorter.NAME_ASCENDING.
                    comparison = MethodSorter.NAME_ASCENDING.compare(a, b)
                }
                return comparison
            }
            19 -> {
                val a = item1 as Method
                val b = item2 as Method
                // Name first, then the full toString text, which separates overloads sharing a
                // name.
                var comparison = a.name.compareTo(b.name)
                if (comparison == 0) {
                    comparison = a.toString().compareTo(b.toString())
                }
                return comparison;
            }
            20 -> {
                val a = item1 as Packet?
                val b = item2 as Packet?
                var comparison = 0
                // frameNo ascending with nulls first: a null item1 gives -1, a null item2 gives 1.
                if (a == null && b == null) {
                    return 0
                } else if (a != null) {
                    if (b == null) {
                        return 1
                    } else if (a.frameNo < b.frameNo) {
                        comparison = -1
                    } else if (a.frameNo == b.frameNo) {
                        comparison = 0
                    } else {
                        comparison = 1
                    }
                } else {
                    comparison = -1
                }
                return comparison;
            }
            21 -> {
                val a = item1 as androidx.core.util.Pair<*, *>
                val b = item2 as androidx.core.util.Pair<*, *>
                var comparison = 0
                // Descending by the Float in second, which must be a Float or the cast throws; 0.9
                // against 0.3 gives -1, so 0.9 comes first.
                val ab = a.second as Float
                val bb = b.second as Float
                if (bb > ab) comparison = 1
                else if (ab > bb) comparison = -1
                else comparison = 0
                return comparison;
            }
            22 -> {
                val a = item1 as SolverVariable
                val b = item2 as SolverVariable
                // Ascending by id through subtraction.
                a.id - b.id
            }
            23 -> {
                val a = item1 as WeightedItem
                val b = item2 as WeightedItem
                var wcomparison = 0
                // Heavier items first; equal weights fall back to index ascending, so weights 5 at
                // indexes 2 and 7 give -5.
                if (a.weight < b.weight) wcomparison = 1
                else if (a.weight == b.weight) wcomparison = 0
                else wcomparison = -1
                var comparison = 0
                if (wcomparison == 0) {
                    comparison = a.index - b.index
                } else {
                    comparison = wcomparison
                }
                return comparison
            }
            24 -> {
                CameraSortFunctions.compareByName(item1 as Camera, item2 as Camera)
            }
            25 -> {
                val a = item1 as SortKeyPair
                val b = item2 as SortKeyPair
                // primary first, then secondary, each by its own compareTo.
                var comparison = (a.primary).compareTo(b.primary)
                if (comparison == 0) {
                    comparison = (a.secondary).compareTo(b.secondary)
                }
                comparison
            }
            26 -> {
                // Every pair compares equal, so a stable sort keeps the input order.
                return 0
            }
            27 -> {
                val field1 = item1 as java.lang.reflect.Field
                val field2 = item2 as java.lang.reflect.Field
                // Name alone decides, so same-named fields compare as 0.
                field1.getName().compareTo(field2.getName())
            }
            28 -> {
                // Compares the Method inside each FrameworkMethod with
                // MethodSorter.NAME_ASCENDING.
                MethodSorter.NAME_ASCENDING.compare((item1 as FrameworkMethod).getMethod(), (item2 as FrameworkMethod).getMethod())
            }
            else -> {
                // Same null placement as kind 20, nulls first, but keyed on displayOrder
                // ascending.
                val a = item1 as Packet?
                val b = item2 as Packet?
                var comparison = 0
                if (a == null && b == null) {
                    return 0
                } else if (a != null) {
                    if (b == null) {
                        return 1
                    } else if (a.displayOrder > b.displayOrder) {
                        comparison = 1
                    } else if (a.displayOrder == b.displayOrder) {
                        comparison = 0
                    } else {
                        comparison = -1
                    }
                } else {
                    comparison = -1
                }
                return comparison;
            }
        }
    }
}
