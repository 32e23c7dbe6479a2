/*
 * Gathers static helpers that each bundle a few fixed calls: chains of PathBuilder commands, small
 * arithmetic and string joins, and steps of Compose node setup. The path helpers change the
 * builder passed in and return nothing, the builder, or its accumulated nodes, so a caller threads
 * one builder through several of them. The Compose helpers must run inside a composition. Two of
 * them open a replaceable group after their main call and leave it to the caller to end.
 */
package unnamed

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence

import io.ktor.utils.io.core.internal.failLongToIntConversion

import java.util.Arrays
import java.util.Date
import java.util.HashMap

import kotlin.KotlinNothingValueException
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics

object PathAndComposeHelpers {

    /**
     * Goes to absolute y, then right by dx, then by (horizontal, vertical). From (2,3) with y=5,
     * dx=4 and (1,1), it ends at (7,6).
     */
    @JvmStatic
    fun appendVertHorizRelLine(
        builder: PathBuilder,
        y: Float,
        dx: Float,
        horizontal: Float,
        vertical: Float,
    ) {
        builder.verticalLineTo(y).horizontalLineToRelative(dx).lineToRelative(horizontal, vertical)
    }

    /**
     * Only dx is relative; vertical and horizontal are absolute targets.
     */
    @JvmStatic
    fun appendHorizVertLines(
        builder: PathBuilder,
        dx: Float,
        vertical: Float,
        horizontal: Float,
    ) {
        builder.horizontalLineToRelative(dx).verticalLineTo(vertical).horizontalLineTo(horizontal)
    }

    /**
     * A relative diagonal followed by absolute vertical and horizontal targets, so the end point
     * is (horizontal, vertical).
     */
    @JvmStatic
    fun appendRelLineVertHoriz(
        builder: PathBuilder,
        dx: Float,
        dy: Float,
        vertical: Float,
        horizontal: Float,
    ) {
        builder.lineToRelative(dx, dy).verticalLineTo(vertical).horizontalLineTo(horizontal)
    }

    /**
     * All three moves are absolute, so the current point ends at (horizontal, vertical2).
     */
    @JvmStatic
    fun appendVertHorizVert(
        builder: PathBuilder,
        vertical: Float,
        horizontal: Float,
        vertical2: Float,
    ) {
        builder.verticalLineTo(vertical).horizontalLineTo(horizontal).verticalLineTo(vertical2)
    }

    /**
     * Float division, so a zero divisor gives infinity or NaN instead of throwing. y=2, slope=3,
     * intercept=10, divisor=2 gives (10-6)/2=2.
     */
    @JvmStatic
    fun solveForX(
        y: Float,
        slope: Float,
        intercept: Float,
        divisor: Float,
    ): Float {
        return (intercept - y * slope) / divisor
    }

    /**
     * Int math wraps on overflow. 3, 4, 5, 6 gives 12+5+6=23.
     */
    @JvmStatic
    fun multiplyAddThree(
        a: Int,
        b: Int,
        c: Int,
        offset: Int,
    ): Int {
        return (a * b + c) + offset
    }

    /**
     * Despite its name, multiplier is added. 2, 3, 1, 1, 10 gives 6+1+1+10=18.
     */
    @JvmStatic
    fun multiplyAddFour(
        a: Int,
        b: Int,
        c: Int,
        offset: Int,
        multiplier: Int,
    ): Int {
        return a * b + c + offset + multiplier
    }

    /**
     * Adds seed to the color's hash and then scales the sum; overflow wraps.
     */
    @JvmStatic
    fun hashColorCombine(color: Long, seed: Int, multiplier: Int): Int {
        // The long is the packed value of a Color
        return (Color(color.toULong()).hashCode() + seed) * multiplier
    }

    /**
     * Wall-clock milliseconds, so the value moves if the device clock is changed.
     */
    @JvmStatic
    fun currentTimeMillis(): Long {
        return Date().time
    }

    @JvmStatic
    fun startPath(
        lineX: Float,
        startY: Float,
    ): PathBuilder {
        return PathBuilder().moveTo(lineX, startY)
    }

    /**
     * Leaves the path open after three sides. 0, 0, 10, 5, 0 visits (10,0) and (10,5) and ends at
     * (0,5).
     */
    @JvmStatic
    fun startRectanglePath(
        lineX: Float,
        startY: Float,
        centerX: Float,
        height: Float,
        endX: Float,
    ): PathBuilder {
        return PathBuilder().moveTo(lineX, startY).horizontalLineTo(centerX).verticalLineToRelative(height).horizontalLineTo(endX)
    }

    /**
     * Remembers a top-start Box measure policy and only then opens a group keyed by groupKey. The
     * caller must end that group.
     */
    @JvmStatic
    fun rememberTopStartBoxPolicy(
        alignment: Alignment.Companion,
        propagateMinConstraints: Boolean,
        composer: Composer,
        changed: Int,
        groupKey: Int,
    ): MeasurePolicy {
        return rememberBoxMeasurePolicy(
            alignment.TopStart,
            propagateMinConstraints,
            composer,
            changed
        ).also { composer.startReplaceableGroup(groupKey) }
    }

    /**
     * Writes into the given sequence but returns info.properties, which is not necessarily the
     * sequence written to.
     */
    @JvmStatic
    fun setInspectableBoolean(
        enabled: Boolean,
        sequence: ValueElementSequence,
        name: String,
        info: InspectorInfo,
    ): ValueElementSequence {
        sequence[name] = enabled
        return info.properties
    }

    @JvmStatic
    fun concatIntString(
        left: Int,
        right: String,
    ): String {
        return left.toString() + right
    }

    @JvmStatic
    fun concatStrings(
        left: String,
        right: String,
    ): String {
        return StringBuilder(left).append(right).toString()
    }

    /**
     * Copies the first length args: a length past args.size pads with nulls, and a negative length
     * throws. Formatting uses the default locale, and expression is only the text reported for a
     * null result.
     */
    @JvmStatic
    fun formatWithArgs(
        args: Array<Any?>,
        length: Int,
        format: String,
        expression: String,
    ): String {
        val formatted = String.format(format, *Arrays.copyOf(args, length))
        Intrinsics.checkNotNullExpressionValue(formatted, expression)
        return formatted
    }

    /**
     * Each check throws, naming its parameter, when the value is null. The marker is only checked
     * and never called.
     */
    @JvmStatic
    fun iterateChecked(
        iterable: Iterable<Any?>?,
        iterableName: String,
        marker: Function1<Any?, Boolean>?,
        markerName: String,
    ): Iterator<Any?> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(marker, markerName)
        return iterable!!.iterator()
    }

    /**
     * Returns every node in the builder, including nodes added before this call.
     */
    @JvmStatic
    fun closePathNodes(
        builder: PathBuilder,
        horizontal: Float,
        vertical: Float,
        end: Float,
    ): List<PathNode> {
        return builder.horizontalLineToRelative(horizontal).verticalLineToRelative(vertical).horizontalLineTo(end).close().nodes
    }

    /**
     * (x1,y1) is the relative second control point and (x2,y2) the relative end point. The first
     * control point mirrors the previous curve's.
     */
    @JvmStatic
    fun closeReflectiveCurvePath(
        builder: PathBuilder,
        x1: Float,
        y1: Float,
        x2: Float,
        y2: Float,
    ): List<PathNode> {
        return builder.reflectiveCurveToRelative(x1, y1, x2, y2).close().nodes
    }

    // The conversion failure always throws; the returned exception is only for callers that rethrow it
    @JvmStatic
    fun failLongToInt(
        value: Long,
        message: String,
    ): KotlinNothingValueException {
        failLongToIntConversion(value, message)
        return KotlinNothingValueException()
    }

    /**
     * The measure policy and the locals go through two different composers. The returned setter is
     * left for the caller to apply.
     */
    @JvmStatic
    fun setNodeMeasureAndLocals(
        node: ComposeUiNode.Companion,
        composer: Composer,
        measurePolicy: MeasurePolicy,
        localsComposer: Composer,
        localsMap: CompositionLocalMap,
    ): Function2<ComposeUiNode, Int, Unit> {
        Updater<ComposeUiNode>(composer).set(measurePolicy, node.SetMeasurePolicy)
        Updater<ComposeUiNode>(localsComposer).set(localsMap, node.SetResolvedCompositionLocals)
        return node.SetCompositeKeyHash
    }

    /**
     * When key1 equals key2, the second value overwrites the first.
     */
    @JvmStatic
    fun putTwoEntries(
        first: Int,
        map: HashMap<String, Int>,
        key1: String,
        second: Int,
        key2: String,
    ) {
        map[key1] = first
        map[key2] = second
    }

    /**
     * The content runs before the group opens, so any groups it starts lie outside that group.
     */
    @JvmStatic
    fun invokeWithUpdater(
        changed: Int,
        content: Function3<SkippableUpdater<Any?>, Composer, Int, Unit>,
        updater: SkippableUpdater<Any?>,
        composer: Composer,
        groupKey: Int,
    ) {
        content.invoke(updater, composer, changed)
        composer.startReplaceableGroup(groupKey)
    }

    /**
     * dx is an absolute x target here, and only the last move is relative.
     */
    @JvmStatic
    fun appendHorizVertRelLine(
        builder: PathBuilder,
        dx: Float,
        vertical: Float,
        horizontal: Float,
    ) {
        builder.horizontalLineTo(dx).verticalLineTo(vertical).horizontalLineToRelative(horizontal)
    }

    @JvmStatic
    fun startVertHorizPath(
        builder: PathBuilder,
        startX: Float,
        startY: Float,
        vertical: Float,
        horizontal: Float,
    ) {
        builder.moveTo(startX, startY).verticalLineToRelative(vertical).horizontalLineTo(horizontal)
    }

    /**
     * close draws a straight segment back to the start of the current subpath.
     */
    @JvmStatic
    fun closeRelativeLoop(
        builder: PathBuilder,
        horizontal: Float,
        vertical: Float,
        vertical2: Float,
    ) {
        builder.lineToRelative(horizontal, vertical).verticalLineToRelative(vertical2).close()
    }

    @JvmStatic
    fun appendHorizDiagHoriz(
        builder: PathBuilder,
        dx: Float,
        horizontal: Float,
        vertical: Float,
        dx2: Float,
    ) {
        builder.horizontalLineTo(dx).lineToRelative(horizontal, vertical).horizontalLineToRelative(dx2)
    }

    /**
     * dy is an absolute y. On a subpath from (0,0), (3,4) and dy=0 visit (3,4) and (3,0), then
     * close back to (0,0).
     */
    @JvmStatic
    fun closeDiagVertPath(
        builder: PathBuilder,
        horizontal: Float,
        vertical: Float,
        dy: Float,
    ) {
        builder.lineToRelative(horizontal, vertical).verticalLineTo(dy).close()
    }

    /**
     * The middle lineTo is absolute, so dx and dy name a point, not offsets.
     */
    @JvmStatic
    fun appendVertLineHorizRel(
        builder: PathBuilder,
        vertical: Float,
        dx: Float,
        dy: Float,
        horizontal: Float,
    ) {
        builder.verticalLineToRelative(vertical).lineTo(dx, dy).horizontalLineToRelative(horizontal)
    }

    @JvmStatic
    fun appendVertHorizVertLine(
        builder: PathBuilder,
        vertical: Float,
        dx: Float,
        dy: Float,
    ) {
        builder.verticalLineTo(vertical).horizontalLineToRelative(dx).verticalLineTo(dy)
    }
}
