/*
 * Serves as a ConstraintLayout constrain lambda whose id, fixed at construction, picks one
 * placement against the given reference or the parent.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.pelrafen.an4.ui.utils.theme.Margin

// Several constraint blocks relative to one reference; id selects which one is applied.
class ConstrainBlock(private val reference: ConstrainedLayoutReference, val id: Int) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Ids outside 0..13, negatives included, fall to else, which places the item like 5 and
        // 13: at the parent start with Margin.spacing, centred vertically on the reference.
        when (id) {
            // Centred across the parent, with its bottom edge level with the reference's bottom.
            0 -> {
                scope.centerHorizontallyTo(scope.parent)
                scope.bottom.linkTo(reference.bottom)
            }
            // Left of the reference by Margin.m and centred vertically on it; ids 4 and 12 give
            // the same placement.
            1 -> {
                scope.centerVerticallyTo(reference)
                scope.end.linkTo(reference.start, Margin.m)
            }
            // Linked to both parent sides, which centres it horizontally, and placed Margin.m
            // above the reference top.
            2 -> {
                scope.start.linkTo(scope.parent.start)
                scope.end.linkTo(scope.parent.end)
                scope.bottom.linkTo(reference.top, Margin.m)
            }
            // Mirror of id 1: right of the reference by Margin.m; id 11 repeats it.
            3 -> {
                scope.start.linkTo(reference.end, Margin.m)
                scope.centerVerticallyTo(reference)
            }
            4 -> {
                scope.end.linkTo(reference.start, Margin.m)
                scope.centerVerticallyTo(reference)
            }
            // Pinned to the parent start by Margin.spacing; ids 6, 8 and 9 give the matching
            // placement at the parent end.
            5 -> {
                scope.start.linkTo(scope.parent.start, Margin.spacing)
                scope.centerVerticallyTo(reference)
            }
            6 -> {
                scope.end.linkTo(scope.parent.end, Margin.spacing)
                scope.centerVerticallyTo(reference)
            }
            // Centred in the parent like id 0, but Margin.m above the reference rather than
            // bottom-aligned with it.
            7 -> {
                scope.centerHorizontallyTo(scope.parent)
                scope.bottom.linkTo(reference.top, Margin.m)
            }
            8 -> {
                scope.end.linkTo(scope.parent.end, Margin.spacing)
                scope.centerVerticallyTo(reference)
            }
            9 -> {
                scope.end.linkTo(scope.parent.end, Margin.spacing)
                scope.centerVerticallyTo(reference)
            }
            // Centred horizontally in the parent and vertically on the reference.
            10 -> {
                scope.centerHorizontallyTo(scope.parent)
                scope.centerVerticallyTo(reference)
            }
            11 -> {
                scope.start.linkTo(reference.end, Margin.m)
                scope.centerVerticallyTo(reference)
            }
            12 -> {
                scope.end.linkTo(reference.start, Margin.m)
                scope.centerVerticallyTo(reference)
            }
            13 -> {
                scope.start.linkTo(scope.parent.start, Margin.spacing)
                scope.centerVerticallyTo(reference)
            }
            else -> {
                scope.start.linkTo(scope.parent.start, Margin.spacing)
                scope.centerVerticallyTo(reference)
            }
        }
    }
}
