/*
 * Small helpers that either append fixed command sequences to a Compose PathBuilder or join
 * strings and numbers through a StringBuilder. The path helpers mix relative and absolute commands
 * in a set order. Most end with close, which draws back to the subpath's start. Those that return
 * nodes hand back the builder's full node list, not only the commands they added. Likewise, the
 * StringBuilder extensions return or use the whole builder content, so text already in the
 * receiver is included.
 */
package unnamed

import android.graphics.Canvas
import androidx.compose.runtime.throwIllegalStateException
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.recyclerview.widget.RecyclerView

/**
 * f1 and f2 are offsets from the current point, while f3 and f4 are absolute coordinates; close
 * then returns to the subpath start.
 */
fun appendVerticalHorizontalClosed(b: PathBuilder, f1: Float, f2: Float, f3: Float, f4: Float) {
    b.verticalLineToRelative(f1)
    b.horizontalLineToRelative(f2)
    b.verticalLineTo(f3)
    b.horizontalLineTo(f4)
    b.close()
}

fun appendHorizontalLineClosed(b: PathBuilder, f1: Float, f2: Float, f3: Float, f4: Float) {
    b.horizontalLineToRelative(f1)
    b.lineToRelative(f2, f3)
    b.horizontalLineTo(f4)
    b.close()
}

/**
 * Leaves the subpath open and ends at the absolute point (f3, f4), where any further commands
 * continue.
 */
fun appendHorizontalVerticalOpen(b: PathBuilder, f1: Float, f2: Float, f3: Float, f4: Float) {
    b.horizontalLineTo(f1)
    b.verticalLineToRelative(f2)
    b.horizontalLineTo(f3)
    b.verticalLineTo(f4)
}

fun appendHorizontalLineToClosed(b: PathBuilder, f1: Float, f2: Float, f3: Float, f4: Float) {
    b.horizontalLineToRelative(f1)
    b.lineTo(f2, f3)
    b.horizontalLineToRelative(f4)
    b.close()
}

/**
 * Example: left 0, top 0, width 10, height 5, horizontalEnd -10 traces (0,0), (10,0), (10,5),
 * (0,5) and closes into a rectangle. The builder itself is returned, so callers can add more
 * commands before reading nodes.
 */
fun createRectanglePath(left: Float, top: Float, width: Float, height: Float, horizontalEnd: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(left, top)
        horizontalLineToRelative(width)
        verticalLineToRelative(height)
        horizontalLineToRelative(horizontalEnd)
        close()
    }
}

/**
 * Index counts back from the end, starting at 1. With four elements, index 1 reads list[3] and
 * index 4 reads list[0]; any index outside 1..size throws IndexOutOfBoundsException.
 */
fun <T> getFromEnd(list: ArrayList<T>, index: Int): T = list[list.size - index]

fun concatWithIntegers(
    head: Int,
    i: Int,
    s1: String,
    s2: String,
    s3: String
): String = buildString {
    append(s1)
    append(head)
    append(s2)
    append(i)
    append(s3)
}

fun appendViewValue(v: RecyclerView, builder: StringBuilder): String {
    builder.append(v.v())
    return builder.toString()
}

fun concatFour(s1: String, s2: String, s3: String, s4: String): String = s1 + s2 + s3 + s4

fun concatFive(s1: String, s2: String, s3: String, s4: String, s5: String): String = s1 + s2 + s3 + s4 + s5

inline fun StringBuilder.appendThree(
    first: String,
    second: String,
    third: String
): String {
    append(first)
    append(second)
    append(third)
    return toString()
}

inline fun StringBuilder.appendFour(
    first: String,
    second: String,
    third: String,
    fourth: String
): String {
    append(first)
    append(second)
    append(third)
    append(fourth)
    return toString()
}

inline fun StringBuilder.appendBoolAndChar(boolean: Boolean, char: Char): String {
    append(boolean)
    append(char)
    return toString()
}

/**
 * The order is s1, i, s2, j, s3: i 3 and j 4 with s1 "(", s2 "," and s3 ")" build "(3,4)".
 */
inline fun buildWithIntegers(
    i: Int,
    j: Int,
    s1: String,
    s2: String,
    s3: String
): StringBuilder = StringBuilder(s1).append(i).append(s2).append(j).append(s3)

inline fun buildWithLong(seconds: Long, prefix: String, suffix: String): StringBuilder =
    StringBuilder(prefix).append(seconds).append(suffix)

// Throws a NullPointerException described by [suffix] when [action] is null.
fun createEmptyBuilder(action: String?, suffix: String): StringBuilder {
    if (action == null) throw NullPointerException("$suffix must not be null")
    return StringBuilder()
}

inline fun buildFive(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String,
): StringBuilder = StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

/**
 * Only x2 and y2 are relative. For example, x1 2, y1 3, x2 4, y2 5, x3 2 gives (2,3), (6,3),
 * (6,8), (2,8), then closes back to (2,3).
 */
fun createNodesPath(
    x1: Float,
    y1: Float,
    x2: Float,
    y2: Float,
    x3: Float
): List<PathNode> {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(x1, y1)
    pathBuilder.horizontalLineToRelative(x2)
    pathBuilder.verticalLineToRelative(y2)
    pathBuilder.horizontalLineTo(x3)
    pathBuilder.close()
    return pathBuilder.nodes
}

inline fun PathBuilder.closeLineNodes(
    padding: Float,
    childSize: Float
): List<PathNode> {
    lineToRelative(padding, childSize)
    close()
    return nodes
}

inline fun PathBuilder.lineHorizontalNodes(
    childOffsetNext: Float,
    childSize: Float,
    edge: Float
): List<PathNode> {
    lineTo(childOffsetNext, childSize)
    horizontalLineToRelative(edge)
    close()
    return nodes
}

inline fun PathBuilder.verticalHorizontalNodes(
    startY: Float,
    crossAxisSize: Float,
    trailingY: Float,
    edge: Float
): List<PathNode> {
    verticalLineToRelative(startY)
    horizontalLineToRelative(crossAxisSize)
    verticalLineToRelative(trailingY)
    horizontalLineTo(edge)
    close()
    return nodes
}

/**
 * Undoes canvas saves until the canvas save count equals count.
 */
fun restoreCanvasCount(startId: Int, canvas: Canvas, count: Int, endId: Int): Unit {
    canvas.restoreToCount(count)
}

inline fun PathBuilder.lineHorizontalClose(
    childOffsetNext: Float,
    childSize: Float,
    edge: Float
) {
    lineTo(childOffsetNext, childSize)
    horizontalLineToRelative(edge)
    close()
}

/**
 * Ends without close, leaving the current point at (crossAxisSize, edge) for further commands.
 */
inline fun PathBuilder.lineVerticalOpen(
    childOffsetNext: Float,
    childSize: Float,
    edge: Float,
    crossAxisSize: Float
) {
    lineTo(childOffsetNext, childSize)
    verticalLineTo(edge)
    horizontalLineTo(crossAxisSize)
}

inline fun StringBuilder.appendIntAndStrings(
    length: Int,
    suffix: String,
    query: String,
    selection: String
) {
    append(length)
    append(suffix)
    append(query)
    append(selection)
}

inline fun PathBuilder.verticalLineNodes(
    childSize: Float,
    childOffsetNext: Float,
    edge: Float,
    crossAxisSize: Float
): List<PathNode> {
    verticalLineToRelative(childSize)
    lineToRelative(childOffsetNext, edge)
    verticalLineTo(crossAxisSize)
    close()
    return nodes
}

inline fun PathBuilder.lineVerticalClose(
    childOffsetNext: Float,
    childSize: Float,
    edge: Float
) {
    lineTo(childOffsetNext, childSize)
    verticalLineTo(edge)
    close()
}

inline fun PathBuilder.horizontalVerticalLineClose(
    edge: Float,
    crossAxisSize: Float,
    childOffsetNext: Float,
    edgeNext: Float
) {
    horizontalLineToRelative(edge)
    verticalLineTo(crossAxisSize)
    lineTo(childOffsetNext, edgeNext)
    close()
}

/**
 * The text passed to throwIllegalStateException is the whole builder content, so anything appended
 * before this call comes ahead of len and the three strings.
 */
inline fun StringBuilder.throwBuiltMessage(
    len: Int,
    currentBracket: String,
    offset: String,
    s: String
) {
    append(len)
    append(currentBracket)
    append(offset)
    append(s)
    throwIllegalStateException(toString())
}

/**
 * Both segments are relative: the horizontal run of edge starts from the point reached by
 * lineToRelative, and close then returns to the subpath start.
 */
inline fun PathBuilder.lineRelativeHorizontalClose(
    childOffsetNext: Float,
    childSize: Float,
    edge: Float
) {
    lineToRelative(childOffsetNext, childSize)
    horizontalLineToRelative(edge)
    close()
}
