/*
 * Provides helpers that append fixed runs of absolute and relative line commands to a Compose
 * vector PathBuilder, plus small utilities for string building, reflection, logging and player
 * callbacks. Helpers that take a builder change it in place. The create functions and
 * horizontalPathBuilder start a new builder with moveTo. The closing variants end the current
 * subpath and return the builder's node list. Relative commands are measured from the current
 * point, so the order of calls decides the shape.
 */
package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Log
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import org.eclipse.jetty.util.log.Logger

/**
 * Draws an L shape: from a new start point straight to y2, then sideways by x.
 */
fun moveVerticalHorizontal(builder: PathBuilder, x1: Float, y1: Float, y2: Float, x: Float) {
    builder.moveTo(x1, y1)
    builder.verticalLineTo(y2)
    builder.horizontalLineToRelative(x)
}

fun lineRelHorizontalVertical(builder: PathBuilder, dx: Float, dy: Float, x: Float, y: Float) {
    builder.lineToRelative(dx, dy)
    builder.horizontalLineTo(x)
    builder.verticalLineTo(y)
}

fun lineVerticalRelHorizontalClose(builder: PathBuilder, x: Float, y1: Float, dy: Float, dx: Float) {
    builder.lineTo(x, y1)
    builder.verticalLineToRelative(dy)
    builder.horizontalLineToRelative(dx)
    builder.close()
}

fun verticalRelCloseMoveVertical(builder: PathBuilder, dy1: Float, x: Float, y1: Float, dy2: Float) {
    builder.verticalLineToRelative(dy1)
    builder.close()
    builder.moveTo(x, y1)
    builder.verticalLineToRelative(dy2)
}

/**
 * Example: value 2, scale 3, offset 1 and factor 0.5 give (6 + 1) × 0.5 = 3.5.
 */
fun scaleOffset(value: Float, scale: Float, offset: Float, factor: Float): Float {
    return (value * scale + offset) * factor
}

/**
 * Shifts the character code by base minus offset. For example, 'b' with offset 97 and base 10
 * gives 98 − 97 + 10 = 11. An index outside the string throws.
 */
fun charOffset(index: Int, offset: Int, base: Int, value: String): Int {
    return value[index].code - offset + base
}

fun horizontalPathBuilder(x: Float, y: Float, dx: Float, x2: Float, y2: Float): androidx.compose.ui.graphics.vector.PathBuilder {
    return androidx.compose.ui.graphics.vector.PathBuilder().apply {
        moveTo(x, y); horizontalLineToRelative(dx); lineTo(x2, y2)
    }
}

/**
 * A pos outside the sequence throws before transform runs.
 */
fun applyToChar(str: CharSequence, pos: Int, transform: (Char) -> Any?): Any? {
    val c = str[pos]; return transform(c)
}

fun appendUri(prefix: String, uri: android.net.Uri): String {
    val sb = StringBuilder(prefix); sb.append(uri); return sb.toString()
}

/**
 * Appends to the caller's builder in place, so the returned string also contains whatever was
 * already in sb.
 */
fun appendTwoStrings(sb: StringBuilder, s1: String, s2: String): String {
    sb.append(s1)
    sb.append(s2)
    return sb.toString()
}

/**
 * Returns the builder rather than a string so callers can keep appending. For example, 5 with "a"
 * and "b" yields "a5b".
 */
fun buildIntString(value: Int, part1: String, part2: String): StringBuilder {
    val sb = StringBuilder(part1); sb.append(value); sb.append(part2); return sb
}

// Checks both arguments against null with the given parameter names before iterating.
fun iteratorChecked(obj: Sequence<*>?, name: String, iteratorProvider: ((Sequence<*>) -> Iterator<*>?)?, nullMsg: String): Iterator<*> {
    Intrinsics.checkNotNullParameter(obj, name)
    Intrinsics.checkNotNullParameter(iteratorProvider, nullMsg)
    val it = obj!!.iterator(); return it
}

/**
 * Returns every node accumulated in the builder, not only the ones added here. The three floats
 * serve, in order, as a relative vertical run, an absolute x and an absolute y.
 */
fun closeAndNodes(builder: PathBuilder, x: Float, y: Float, dy: Float): List<PathNode> {
    builder.verticalLineToRelative(x); builder.horizontalLineTo(y); builder.verticalLineTo(dy); builder.close(); return builder.nodes
}

fun closeAndNodesHorizontal(builder: PathBuilder, dx: Float, x: Float, y: Float, dy: Float): List<PathNode> {
    builder.horizontalLineToRelative(dx); builder.verticalLineTo(x); builder.horizontalLineTo(y); builder.verticalLineTo(dy); builder.close(); return builder.nodes
}

/**
 * Builds a reflective mutable property reference from owner, name, signature and flags. The cast
 * to Any receiver and value types is unchecked, so those types are not verified here.
 */
fun mutablePropertyOf(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): KMutableProperty1<Any, Any?> {
    val prop = Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
    @Suppress("UNCHECKED_CAST")
    return prop as KMutableProperty1<Any, Any?>
}

fun horizontalRelVerticalRelHorizontalRel(builder: PathBuilder, x1: Float, y: Float, x2: Float) {
    builder.horizontalLineToRelative(x1); builder.verticalLineToRelative(y); builder.horizontalLineToRelative(x2)
}

fun horizontalVerticalRelHorizontalVerticalRel(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float) {
    builder.horizontalLineTo(x1); builder.verticalLineTo(y1); builder.horizontalLineToRelative(x2); builder.verticalLineToRelative(y2)
}

/**
 * Guava's addListener runs run on the given executor once the future completes, or right away if
 * it already has.
 */
fun addPlayerListener(player: SimpleBasePlayer, future: com.google.common.util.concurrent.ListenableFuture<*>, run: CallbackDispatchRunnable) {
    future.addListener(run, DispatchingExecutor(player, 4))
}

// Fails with a ClassCastException for any non-null value.
fun requireNull(value: Any?) {
    if (value != null) {
        throw ClassCastException()
    }
}

/**
 * Logs message followed by sep as one string, under tag, at warning level.
 */
fun logWarning(message: String, sep: String, tag: String) {
    Log.w(tag, message + sep)
}

/**
 * Passes a fresh Throwable so the warning records the call stack at this point.
 */
fun logWarningTrace(logger: Logger) {
    logger.warn(Throwable())
}

/**
 * Returns the builder still open, after a start point and two segments, so the caller can continue
 * the path.
 */
fun createRelativeLinePath(x: Float, y: Float, dx: Float, dy: Float, dy2: Float): PathBuilder {
    val builder = PathBuilder(); builder.moveTo(x, y); builder.lineToRelative(dx, dy); builder.verticalLineToRelative(dy2); return builder
}

fun closeAndNodesRelative(builder: PathBuilder, dx1: Float, dx2: Float, dy: Float): List<PathNode> {
    builder.horizontalLineToRelative(dx1); builder.lineToRelative(dx2, dy); builder.close(); return builder.nodes
}

fun closeNodesLine(builder: PathBuilder, dx: Float, dy1: Float, x: Float, y: Float): List<PathNode> {
    builder.horizontalLineToRelative(dx); builder.verticalLineToRelative(dy1); builder.lineTo(x, y); builder.close(); return builder.nodes
}

fun verticalRelHorizontalRelVerticalRel(builder: PathBuilder, y1: Float, x: Float, y2: Float) {
    builder.verticalLineToRelative(y1); builder.horizontalLineToRelative(x); builder.verticalLineToRelative(y2)
}

fun lineRelVerticalCloseHorizontal(builder: PathBuilder, x1: Float, y1: Float, y2: Float, dx2: Float) {
    builder.lineToRelative(x1, y1); builder.verticalLineTo(y2); builder.horizontalLineTo(dx2); builder.close()
}

/**
 * The first parameter is the start x, so the path starts at (dx, y1). It then runs vertically by
 * y2 and diagonally by (dy, x).
 */
fun createVerticalRelPath(dx: Float, y1: Float, y2: Float, dy: Float, x: Float): PathBuilder {
    val builder = PathBuilder(); builder.moveTo(dx, y1); builder.verticalLineToRelative(y2); builder.lineToRelative(dy, x); return builder
}

fun closeNodesAlternating(builder: PathBuilder, x1: Float, y1: Float, x2: Float, y2: Float): List<PathNode> {
    builder.horizontalLineTo(x1); builder.verticalLineTo(y1); builder.horizontalLineToRelative(x2); builder.verticalLineTo(y2); builder.close(); return builder.nodes
}

fun horizontalRelLineRelVertical(builder: PathBuilder, dx: Float, dx2: Float, dy: Float, y: Float) {
    builder.horizontalLineToRelative(dx); builder.lineToRelative(dx2, dy); builder.verticalLineTo(y)
}

/**
 * The first parameter is used as the start x and the second as the start y.
 */
fun createVerticalHorizontalPath(y: Float, x: Float, dy1: Float, dx: Float, dy2: Float): PathBuilder {
    val builder = PathBuilder(); builder.moveTo(y, x); builder.verticalLineToRelative(dy1); builder.horizontalLineToRelative(dx); builder.verticalLineToRelative(dy2); return builder
}
