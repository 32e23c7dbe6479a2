/*
 * Small helpers that append command sequences to a Compose PathBuilder, plus a few string, hashing
 * and Composer slot utilities. Path helpers either change a builder they are given or create a new
 * one that starts with moveTo. Several finish with close and return builder.nodes, the commands
 * added so far. Relative commands offset from the current pen point while absolute ones set
 * coordinates, so the same arguments draw differently depending on where the previous call left
 * the pen.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp

import java.util.ArrayList
import java.util.Properties

/**
 * Example from a pen at (10,10) with arguments 2, 3, 20, 5: a line to (12,13), a horizontal line
 * to (20,13), then a vertical line to (20,18).
 */
fun appendRelLineHorizVert(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
    builder.lineToRelative(x1, y1)
    builder.horizontalLineTo(x2)
    builder.verticalLineToRelative(y2)
}

fun appendMoveHorizRelVert(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
    builder.moveTo(x1, y1)
    builder.horizontalLineToRelative(x2)
    builder.verticalLineTo(y2)
}

/**
 * x2 serves as the absolute target y and y2 as the absolute target x; close then draws back to the
 * start of the subpath.
 */
fun appendLineVertHorizClose(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
    builder.lineTo(x1, y1)
    builder.verticalLineTo(x2)
    builder.horizontalLineTo(y2)
    builder.close()
}

/**
 * Example: x1=2, y1=3, x2=10, y2=0.5 gives (10 - 6) * 0.5 = 2.
 */
fun computeScaledDifference(x1: Float, y1: Float, x2: Float, y2: Float): Float =
    (x2 - (x1 * y1)) * y2

fun combineDpHash(x: Float, i: Int, i1: Int): Int =
    (Dp(x).hashCode() + i) * i1

fun rememberMutableState(
    value: Float,
    mutationPolicy: SnapshotMutationPolicy<Float>?,
    i: Int,
    o: Any?,
    composer: Composer,
): MutableState<Float> {
    // i is the default-argument mask; bit 2 selects the default mutation policy
    val remembered = composer.rememberedValue()
    @Suppress("UNCHECKED_CAST")
    if (remembered !== Composer.Empty) return remembered as MutableState<Float>
    // With bit 2 set, mutableStateOf uses its default policy; with it clear, mutationPolicy must
    // be non-null or the !! operator throws.
    val state = if ((i and 2) != 0) mutableStateOf(value) else mutableStateOf(value, mutationPolicy!!)
    // Stores the new state in the current slot so that the next composition takes the early return
    // above.
    composer.updateRememberedValue(state)
    return state
}

fun createPathMoveLineHoriz(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x1, y1)
    builder.lineTo(x2, y2)
    builder.horizontalLineTo(x3)
    return builder
}

fun setDpPropertyAndGetProperties(
    x: Float,
    sequence: ValueElementSequence,
    s: String,
    info: InspectorInfo,
): ValueElementSequence {
    // Writes the Dp under name s into sequence, but returns info.properties rather than the
    // sequence argument.
    sequence.set(s, Dp(x))
    return info.properties
}

fun rememberValueInReplaceGroup(composer: Composer, i: Int): Any? {
    // The current replace group must end and a new one keyed by i must start before the read, so
    // that rememberedValue returns the slot inside the new group.
    composer.endReplaceGroup()
    composer.startReplaceGroup(i)
    return composer.rememberedValue()
}

/**
 * The number follows the prefix: concatIntString(5, "n") gives "n5", and concatIntStrings(3, "a",
 * "b") gives "a3b".
 */
fun concatIntString(i: Int, s: String): String =
    StringBuilder().append(s).append(i).toString()

fun concatIntStrings(i: Int, s1: String, s2: String): String =
    StringBuilder().append(s1).append(i).append(s2).toString()

fun concatLongString(l: Long, s: String): String =
    StringBuilder().append(s).append(l).toString()

/**
 * Yields indices from i to size - 1, with size read once at creation; for example, size 4 and i 1
 * give 1, 2, 3, and an i at or past size gives none.
 */
fun indexRangeIterator(list: ArrayList<*>, i: Int): Iterator<Int> =
    (i until list.size).iterator()

fun closePathVertHorizRel(builder: PathBuilder, x: Float, y: Float): List<PathNode> {
    builder.verticalLineTo(x)
    builder.horizontalLineToRelative(y)
    builder.close()
    return builder.nodes
}

fun buildPathLineHorizVertClose(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    builder.lineTo(x1, y1)
    builder.horizontalLineTo(x2)
    builder.verticalLineTo(y2)
    builder.close()
    return builder.nodes
}

/**
 * Returns the Hashtable entry-set view, so changes made through it also change properties.
 */
fun propertyEntries(properties: Properties): MutableSet<MutableMap.MutableEntry<Any, Any>> =
    properties.entries

fun appendRelLineHorizClose(builder: PathBuilder, x1: Float, y1: Float, x2: Float) {
    builder.lineToRelative(x1, y1)
    builder.horizontalLineTo(x2)
    builder.close()
}

fun appendVertRelHorizRelLineRel(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
    builder.verticalLineToRelative(x1)
    builder.horizontalLineToRelative(y1)
    builder.lineToRelative(x2, y2)
}

fun appendClassName(c: Class<*>, builder: StringBuilder, s: String) {
    builder.append(c.name)
    builder.append(s)
}

fun createPathMoveRelLineHoriz(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x1, y1)
    builder.lineToRelative(x2, y2)
    builder.horizontalLineTo(x3)
    return builder
}

/**
 * Closes the subpath after the final line and returns the builder's node list.
 */
fun PathBuilder.lineToAndClose(x: Float, y: Float): List<PathNode> {
    lineTo(x, y)
    close()
    return nodes
}

fun buildRelHorizVertHorizVertClose(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    builder.horizontalLineToRelative(x1)
    builder.verticalLineToRelative(y1)
    builder.horizontalLineToRelative(x2)
    builder.verticalLineTo(y2)
    builder.close()
    return builder.nodes
}

fun appendRelHorizVertHorizClose(builder: PathBuilder, x1: Float, y1: Float, x2: Float) {
    builder.horizontalLineToRelative(x1)
    builder.verticalLineToRelative(y1)
    builder.horizontalLineToRelative(x2)
    builder.close()
}

fun appendRelHorizVertHorizVertClose(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
    builder.horizontalLineToRelative(x1)
    builder.verticalLineToRelative(y1)
    builder.horizontalLineToRelative(x2)
    builder.verticalLineToRelative(y2)
    builder.close()
}

fun createPathMoveVertRelLine(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x1, y1)
    builder.verticalLineToRelative(x2)
    // y2 and x3 are the absolute x and y of the final line.
    builder.lineTo(y2, x3)
    return builder
}

/**
 * The last two steps are absolute, a horizontal line to x2 then a vertical line to y2, before
 * closing.
 */
fun PathBuilder.buildRelHorizVertHorizVert(x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    horizontalLineToRelative(x1)
    verticalLineToRelative(y1)
    horizontalLineTo(x2)
    verticalLineTo(y2)
    close()
    return nodes
}

/**
 * close ends the current subpath first, so moveTo starts a new one at x = y1, y = x2.
 */
fun PathBuilder.horizRelCloseMove(x1: Float, y1: Float, x2: Float) {
    horizontalLineToRelative(x1)
    close()
    moveTo(y1, x2)
}

fun PathBuilder.horizRelVertLineClose(x1: Float, y1: Float, x2: Float, y2: Float) {
    horizontalLineToRelative(x1)
    verticalLineToRelative(y1)
    lineTo(x2, y2)
    close()
}

/**
 * Ends with a relative line, unlike horizRelVertLineClose, whose final line goes to absolute (x2,
 * y2).
 */
fun PathBuilder.horizRelVertLineRelClose(x1: Float, y1: Float, x2: Float, y2: Float) {
    horizontalLineToRelative(x1)
    verticalLineToRelative(y1)
    lineToRelative(x2, y2)
    close()
}
