/*
 * Measures and places a list item built from five content slots: overline, headline, supporting,
 * leading and trailing. Only the first measurable in each slot is used. measure first estimates
 * the item type to size the vertical padding. It then measures leading, trailing, overline,
 * supporting and headline in turn, each with the space the earlier ones leave, and recomputes the
 * type from the real placeables before sizing and placing. The four intrinsic queries share
 * intrinsicWidth and intrinsicHeight, which take the matching IntrinsicMeasurable query as a
 * function, so min and max follow one path.
 */
package unnamed

import androidx.compose.material3.ListItemType
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

class ListItemMeasurePolicy : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // Destructuring needs at least five slot lists in this order, or the component access
        // fails; an empty slot list is allowed and counts as missing content.
        val (overlineMeasurables, headlineMeasurables, supportingMeasurables, leadingMeasurables, trailingMeasurables) = measurables
        // Zero minimums let each child end up smaller than the item itself.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val startPadding = listItemStartPadding
        val endPadding = listItemEndPadding
        val horizontalPadding = roundToPx(startPadding + endPadding)
        // Minimum intrinsic widths of leading and trailing at full height, used only to estimate
        // how wide the supporting text will be before anything is measured.
        val (leadingDivider, trailingDivider) = listOf(
            leadingMeasurables.firstOrNull()?.minIntrinsicWidth(constraints.maxHeight) ?: 0,
            trailingMeasurables.firstOrNull()?.minIntrinsicWidth(constraints.maxHeight) ?: 0
        )
        // Shrinks the space by the horizontal padding and by twice an estimated vertical padding;
        // the estimate asks isSupportingMultilineHeuristic about the supporting text's intrinsic
        // height at the width left after both sides and padding.
        val offsetConstraints = looseConstraints.offset(
            horizontal = -horizontalPadding,
            vertical = -roundToPx(verticalPadding(ListItemType(
                !headlineMeasurables.isNullOrEmpty(),
                !supportingMeasurables.isNullOrEmpty(),
                isSupportingMultilineHeuristic(
                    this,
                    supportingMeasurables.firstOrNull()?.minIntrinsicHeight(
                        subtractConstraintSafely(
                            looseConstraints.maxWidth,
                            leadingDivider + trailingDivider + horizontalPadding
                        )
                    ) ?: 0
                )
            )) * 2)
        )
        // Leading is measured first and gets the full padded space; trailing then loses the
        // leading width, so leading wins when both are wide.
        val leadingPlaceable = leadingMeasurables.firstOrNull()?.measure(offsetConstraints)
        val leadingDividerWidth = leadingPlaceable?.width ?: 0
        val trailingPlaceable = trailingMeasurables.firstOrNull()?.measure(offsetConstraints.offset(horizontal = -leadingDividerWidth))
        val (leadingDivider0, trailingDivider0) = listOf(leadingDividerWidth, trailingPlaceable?.width ?: 0)
        // Overline, supporting and headline all get the width left after both sides, e.g. max
        // width 400 px, padding 32, leading 40 and trailing 24 leave 304 px.
        val overlinePlaceable =
            overlineMeasurables.firstOrNull()?.measure(offsetConstraints.offset(horizontal = -(leadingDivider0 + trailingDivider0)))
        val overlineHeight_ = overlinePlaceable?.height ?: 0
        // Supporting text is measured before headline, with its height reduced by the overline;
        // headline comes last and gets only the height left after overline and supporting.
        val supportingPlaceable = supportingMeasurables.firstOrNull()?.measure(
            offsetConstraints.offset(
                horizontal = -(leadingDivider0 + trailingDivider0),
                vertical = -overlineHeight_
            )
        )
        val supportingTextTop_ = overlineHeight_ + (supportingPlaceable?.height ?: 0)
        // Different first and last baselines mean the supporting text wrapped onto more than one
        // line.
        val hasMultipleSupportingTextLines =
            supportingPlaceable != null && supportingPlaceable[FirstBaseline] != supportingPlaceable[LastBaseline]
        val headlinePlaceable =
            headlineMeasurables.firstOrNull()?.measure(
                offsetConstraints.offset(
                    horizontal = -(leadingDivider0 + trailingDivider0),
                    vertical = -supportingTextTop_
                )
            )
        // Rebuilt from what was actually measured, so it can differ from the estimate behind
        // offsetConstraints; the padding used for sizing and placement follows this one.
        val type = ListItemType(
            headlinePlaceable != null,
            supportingPlaceable != null,
            hasMultipleSupportingTextLines
        )
        val extraVerticalPadding = verticalPadding(type) * 2
        // A missing slot contributes zero width, and the incoming constraints are passed along
        // with the children's widths.
        val width2 = calculateWidth(
            this,
            leadingPlaceable?.width ?: 0,
            trailingPlaceable?.width ?: 0,
            overlinePlaceable?.width ?: 0,
            headlinePlaceable?.width ?: 0,
            supportingPlaceable?.width ?: 0,
            horizontalPadding,
            constraints
        )
        val height = calculateHeight(
            this,
            leadingPlaceable?.height ?: 0,
            trailingPlaceable?.height ?: 0,
            overlinePlaceable?.height ?: 0,
            headlinePlaceable?.height ?: 0,
            supportingPlaceable?.height ?: 0,
            type,
            roundToPx(extraVerticalPadding),
            constraints
        )
        // The ThreeLine flag and the paddings converted to pixels tell place how to position the
        // children within width2 by height.
        return place(
            this,
            width2,
            height,
            leadingPlaceable,
            trailingPlaceable,
            overlinePlaceable,
            headlinePlaceable,
            supportingPlaceable,
            type == ListItemType.ThreeLine,
            roundToPx(listItemStartPadding),
            roundToPx(listItemEndPadding),
            roundToPx(verticalPadding(type))
        )
    }

    /**
     * Each intrinsic override hands the matching IntrinsicMeasurable query to a shared helper, so
     * min and max results come from the same arithmetic.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int {
        return intrinsicHeight(this, measurables, width, IntrinsicMeasurable::maxIntrinsicHeight)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ): Int {
        return intrinsicHeight(this, measurables, width, IntrinsicMeasurable::minIntrinsicHeight)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int {
        return intrinsicWidth(this, measurables, height, IntrinsicMeasurable::maxIntrinsicWidth)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ): Int {
        return intrinsicWidth(this, measurables, height, IntrinsicMeasurable::minIntrinsicWidth)
    }

    /**
     * Queries every slot at the given height and adds horizontal padding; the default
     * Constraints() is unbounded, so the result is not clamped by any parent limit.
     */
    fun intrinsicWidth(
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int,
        widthQuery: (IntrinsicMeasurable, Int) -> Int
    ): Int {
        val (overlineMeasurables, headlineMeasurables, supportingMeasurables, leadingMeasurables, trailingMeasurables) = measurables
        val leadingDivider = leadingMeasurables.firstOrNull()?.let { widthQuery(it, height) } ?: 0
        val trailingDivider = trailingMeasurables.firstOrNull()?.let { widthQuery(it, height) } ?: 0
        val overlineDivider = overlineMeasurables.firstOrNull()?.let { widthQuery(it, height) } ?: 0
        val headlineDivider = headlineMeasurables.firstOrNull()?.let { widthQuery(it, height) } ?: 0
        val supportingDivider = supportingMeasurables.firstOrNull()?.let { widthQuery(it, height) } ?: 0
        val start = listItemStartPadding
        val end = listItemEndPadding
        return calculateWidth(
            intrinsicMeasureScope,
            leadingDivider,
            trailingDivider,
            overlineDivider,
            headlineDivider,
            supportingDivider,
            intrinsicMeasureScope.roundToPx(start + end),
            Constraints()
        )
    }

    /**
     * Estimates height for a given width without measuring: the side slots are queried first, and
     * headline, supporting and overline then get the width they leave.
     */
    fun intrinsicHeight(
        intrinsicMeasureScope: IntrinsicMeasureScope,
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int,
        heightQuery: (IntrinsicMeasurable, Int) -> Int
    ): Int {
        val (overlineMeasurables, headlineMeasurables, supportingMeasurables, leadingMeasurables, trailingMeasurables) = measurables
        val start = listItemStartPadding
        val end = listItemEndPadding
        val paddingHorizontal = intrinsicMeasureScope.roundToPx(start + end)
        // Worked example: width 360 and padding 32 give 328; a leading max intrinsic width of 56
        // leaves 272, and a trailing one of 24 leaves 248 for the text slots.
        val constrainedWidth = subtractConstraintSafely(width, paddingHorizontal)
        var maxHeight0 = 0
        // Despite its name, maxHeight carries the remaining width passed to each heightQuery.
        var maxHeight = constrainedWidth
        leadingMeasurables.firstOrNull()?.also {
            maxHeight0 = heightQuery(it, maxHeight)
            // Side widths are taken with maxIntrinsicWidth at infinite height, even when a min
            // query is running.
            maxHeight = subtractConstraintSafely(maxHeight, it.maxIntrinsicWidth(Constraints.Infinity))
        }
        var trailingHeight = 0
        trailingMeasurables.firstOrNull()?.also {
            trailingHeight = heightQuery(it, maxHeight)
            maxHeight = subtractConstraintSafely(maxHeight, it.maxIntrinsicWidth(Constraints.Infinity))
        }
        var headlineHeight = 0
        headlineMeasurables.firstOrNull()?.also {
            headlineHeight = heightQuery(it, maxHeight)
        }
        val supportingHeight = supportingMeasurables.firstOrNull()?.let { heightQuery(it, maxHeight) } ?: 0
        // Presence is judged by a height above zero here, so a slot that exists but reports zero
        // height counts as absent.
        val type = ListItemType(
            headlineHeight > 0,
            supportingHeight > 0,
            isSupportingMultilineHeuristic(intrinsicMeasureScope, supportingHeight)
        )
        // Overline height does not feed the type, so it is queried only after the type is built.
        val overlineHeight = if (overlineMeasurables.isEmpty()) 0 else heightQuery(overlineMeasurables.first(), maxHeight)
        return calculateHeight(
            intrinsicMeasureScope,
            maxHeight0,
            trailingHeight,
            overlineHeight,
            headlineHeight,
            supportingHeight,
            type,
            intrinsicMeasureScope.roundToPx(verticalPadding(type) * 2),
            Constraints()
        )
    }
}
