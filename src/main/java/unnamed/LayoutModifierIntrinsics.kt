/*
 * Answers intrinsic size queries for a layout modifier by running its ordinary measure against an
 * adapter that stands in for the child. One axis is bounded and the other left open, and the other
 * side of the result is read back. The maxIntrinsic and minIntrinsic functions forward to the four
 * helpers, and the rest pass element checks, folds and chaining to the matching Modifier calls.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.unit.Constraints

/** Default max intrinsic height: measures with the given max width and reports the resulting height. */
fun LayoutModifier.intrinsicMaxHeight(measurable: IntrinsicMeasureScope, intrinsicMeasurable: IntrinsicMeasurable, width: Int): Int {
    // The adapter is what measure sees as the child, tagged with the Max bound and Height
    // dimension being queried.
    val adapter = IntrinsicMeasurableAdapter(intrinsicMeasurable, IntrinsicBound.Max, IntrinsicDimension.Height, 0)
    // Only maxWidth is set, so both minimums stay 0 and maxHeight stays Constraints.Infinity; for
    // example, width 120 yields 0..120 wide by 0..Infinity tall.
    val constraints = Constraints(maxWidth = width)
    // measure needs a MeasureScope receiver, so the intrinsic scope is wrapped along with its
    // layout direction; only the height of the MeasureResult is kept.
    return with(IntrinsicsMeasureScope(measurable, measurable.layoutDirection)) {
        measure(adapter, constraints)
    }.height
}

/** Default max intrinsic width: measures with the given max height and reports the resulting width. */
fun LayoutModifier.intrinsicMaxWidth(measurable: IntrinsicMeasureScope, intrinsicMeasurable: IntrinsicMeasurable, height: Int): Int {
    // Same as intrinsicMaxHeight with the axes swapped: height bounds maxHeight, and the measured
    // width is returned.
    val adapter = IntrinsicMeasurableAdapter(intrinsicMeasurable, IntrinsicBound.Max, IntrinsicDimension.Width, 0)
    val constraints = Constraints(maxHeight = height)
    return with(IntrinsicsMeasureScope(measurable, measurable.layoutDirection)) {
        measure(adapter, constraints)
    }.width
}

/** Default min intrinsic height: measures with the given max width and reports the resulting height. */
fun LayoutModifier.intrinsicMinHeight(measurable: IntrinsicMeasureScope, intrinsicMeasurable: IntrinsicMeasurable, width: Int): Int {
    // Differs from intrinsicMaxHeight only in the Min bound given to the adapter.
    val adapter = IntrinsicMeasurableAdapter(intrinsicMeasurable, IntrinsicBound.Min, IntrinsicDimension.Height, 0)
    val constraints = Constraints(maxWidth = width)
    return with(IntrinsicsMeasureScope(measurable, measurable.layoutDirection)) {
        measure(adapter, constraints)
    }.height
}

/** Default min intrinsic width: measures with the given max height and reports the resulting width. */
fun LayoutModifier.intrinsicMinWidth(measurable: IntrinsicMeasureScope, intrinsicMeasurable: IntrinsicMeasurable, height: Int): Int {
    // Differs from intrinsicMaxWidth only in the Min bound.
    val adapter = IntrinsicMeasurableAdapter(intrinsicMeasurable, IntrinsicBound.Min, IntrinsicDimension.Width, 0)
    val constraints = Constraints(maxHeight = height)
    return with(IntrinsicsMeasureScope(measurable, measurable.layoutDirection)) {
        measure(adapter, constraints)
    }.width
}

/**
 * For a single element, Modifier.any reduces to applying the predicate to this modifier; all,
 * below, reduces the same way.
 */
fun LayoutModifier.anyMatching(predicate: (Modifier.Element) -> Boolean): Boolean {
    return this.any(predicate)
}

fun LayoutModifier.allMatching(predicate: (Modifier.Element) -> Boolean): Boolean {
    return this.all(predicate)
}

/**
 * For a single element, foldIn calls the operation once with initial and this modifier.
 */
fun LayoutModifier.foldInWith(initial: Any?, operation: (Any?, Modifier.Element) -> Any?): Any? {
    return this.foldIn(initial, operation)
}

fun LayoutModifier.foldOutWith(initial: Any?, operation: (Any?, Modifier.Element) -> Any?): Any? {
    return this.foldOut(initial, operation)
}

/**
 * Forwards unchanged to intrinsicMaxHeight; the three functions below forward likewise to their
 * matching helpers.
 */
fun LayoutModifier.maxIntrinsicHeight(measurable: IntrinsicMeasureScope, intrinsicMeasurable: IntrinsicMeasurable, width: Int): Int {
    return intrinsicMaxHeight(
        measurable,
        intrinsicMeasurable,
        width
    )
}

fun LayoutModifier.maxIntrinsicWidth(measurable: IntrinsicMeasureScope, intrinsicMeasurable: IntrinsicMeasurable, height: Int): Int {
    return intrinsicMaxWidth(
        measurable,
        intrinsicMeasurable,
        height
    )
}

fun LayoutModifier.minIntrinsicHeight(measurable: IntrinsicMeasureScope, intrinsicMeasurable: IntrinsicMeasurable, width: Int): Int {
    return intrinsicMinHeight(
        measurable,
        intrinsicMeasurable,
        width
    )
}

fun LayoutModifier.minIntrinsicWidth(measurable: IntrinsicMeasureScope, intrinsicMeasurable: IntrinsicMeasurable, height: Int): Int {
    return intrinsicMinWidth(
        measurable,
        intrinsicMeasurable,
        height
    )
}

/**
 * then returns this modifier alone when other is the empty Modifier, and otherwise a chain with
 * this element ahead of other's.
 */
fun LayoutModifier.chainWith(other: Modifier): Modifier {
    return this.then(other)
}
