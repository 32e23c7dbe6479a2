/*
 * Helpers that append fixed sequences of vector path commands to a Compose PathBuilder, plus small
 * hashing and string helpers. Most path helpers are PathBuilder extensions returning Unit, so
 * callers chain them on one builder, and the pen position each one leaves behind is where the next
 * begins. Absolute commands such as lineTo and horizontalLineTo ignore that position, while the
 * Relative ones offset from it. The two GetNodes variants close the subpath and return the
 * builder's accumulated node list.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

import java.io.File

import kotlin.KotlinNothingValueException
import kotlin.jvm.internal.Intrinsics

/**
 * Int arithmetic wraps on overflow; for example, list hash 10, h1 5 and f 31 give (10 + 5) * 31 =
 * 465.
 */
fun combineListHash(h1: Int, f: Int, lst: List<*>): Int {
    return (lst.hashCode() + h1) * f
}

/**
 * Starts a new builder; with (0, 0, 10, 5) the pen moves to (0,0), then goes to (10,0) and then to
 * (10,5).
 */
fun startHorizontalVerticalPath(startX: Float, startY: Float, dxStart: Float, dyStart: Float): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineToRelative(dxStart)
        verticalLineToRelative(dyStart)
    }
}

/**
 * Draws a three-segment step in absolute coordinates: (0, 0, 5, 8, 12) visits (0,0), (5,0), (5,8)
 * and (12,8).
 */
fun buildStepPath(
    startX: Float,
    startY: Float,
    xMid: Float,
    yMid: Float,
    endX: Float,
): PathBuilder {
    return PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineTo(xMid)
        verticalLineTo(yMid)
        horizontalLineTo(endX)
    }
}

/**
 * close() draws back to the last moveTo point, so the shape ends where the current subpath began.
 */
fun PathBuilder.drawBracketShape(
    dy1: Float,
    topX: Float,
    topY: Float,
    dy2: Float,
) {
    verticalLineToRelative(dy1)
    lineTo(topX, topY)
    verticalLineToRelative(dy2)
    close()
}

fun PathBuilder.verticalLineCloseGetNodes(
    dy: Float,
    vx: Float,
    vy: Float,
): List<PathNode> {
    verticalLineToRelative(dy)
    lineTo(vx, vy)
    close()
    return this.nodes
}

fun PathBuilder.lineVerticalCloseGetNodes(
    x: Float,
    y: Float,
    dy: Float,
): List<PathNode> {
    lineTo(x, y)
    verticalLineToRelative(dy)
    close()
    return this.nodes
}

/**
 * offset counts back from the end: offset 1 removes the last element, and with size 5 offset 2
 * removes index 3. offset must lie in 1..size.
 */
fun <T> MutableVector<T>.removeFromEnd(offset: Int): T {
    return removeAt(size - offset)
}

/**
 * Keeps the characters from start up to drop characters before the end; for example, (2, 1,
 * "abcdef") gives "bcd". substring throws if start exceeds length minus drop.
 */
fun dropLastChars(drop: Int, start: Int, s: String): String {
    return s.substring(start, s.length - drop)
}

/**
 * Appends the file's toString form, which is its path, after prefix.
 */
fun concatWithFile(f: File, prefix: String): String {
    return StringBuilder(prefix).append(f).toString()
}

fun PathBuilder.horizontalVerticalRelLine(horizontalRel: Float, vertical: Float, dx: Float, dy: Float) {
    horizontalLineToRelative(horizontalRel)
    verticalLineTo(vertical)
    lineToRelative(dx, dy)
}

fun PathBuilder.drawBridgeLine(
    lineX: Float,
    destX: Float,
    destY: Float,
    backX: Float,
) {
    horizontalLineTo(lineX)
    lineTo(destX, destY)
    horizontalLineTo(backX)
}

fun PathBuilder.closeMoveVertical(
    mx: Float,
    my: Float,
    vertY: Float,
) {
    close()
    moveTo(mx, my)
    verticalLineToRelative(vertY)
}

fun PathBuilder.zigzagRelativeLine(
         horizRel: Float,
         vertRel: Float,
         lx: Float,
         ly: Float,
        ) {
    horizontalLineToRelative(horizRel)
    verticalLineToRelative(vertRel)
    lineTo(lx, ly)
}

fun PathBuilder.relativeVerticalHorizontal(vr: Float, hr: Float, v2: Float) {
    verticalLineToRelative(vr)
    horizontalLineToRelative(hr)
    verticalLineTo(v2)
}

fun PathBuilder.relativeStepLine(
         rx: Float,
         ry: Float,
             l2x: Float, l2y: Float,) {
    horizontalLineToRelative(rx)
    verticalLineToRelative(ry)
    lineToRelative(l2x, l2y)
}

/**
 * checkNotNullParameter throws a NullPointerException naming lblA or lblB when prefix or func2 is
 * null. The returned builder starts with value alone, and a null value appends the text "null".
 */
fun appendWithFunction2(prefix: CharSequence?, lblA: String, func2: ((Any?, Any?) -> Any?)?, lblB: String, value: CharSequence?): StringBuilder {
    Intrinsics.checkNotNullParameter(prefix, lblA)
    Intrinsics.checkNotNullParameter(func2, lblB)
    return StringBuilder().append(value)
}

fun appendWithFunction(prefix: CharSequence?, lblA: String, func: ((Any?) -> Any?)?, lblB: String, value: CharSequence?): StringBuilder {
    Intrinsics.checkNotNullParameter(prefix, lblA)
    Intrinsics.checkNotNullParameter(func, lblB)
    return StringBuilder().append(value)
}

fun appendCharSequence(prefix: CharSequence?, lblA: String, separator: CharSequence?, lblB: String, value: CharSequence?): StringBuilder {
    Intrinsics.checkNotNullParameter(prefix, lblA)
    Intrinsics.checkNotNullParameter(separator, lblB)
    return StringBuilder().append(value)
}

fun PathBuilder.closeLinePath(toX: Float, toY: Float, vert: Float) {
    lineTo(toX, toY)
    verticalLineToRelative(vert)
    close()
}

fun PathBuilder.verticalLineStep(v1: Float, midX: Float, midY: Float, v2: Float) {
    verticalLineToRelative(v1)
    lineTo(midX, midY)
    verticalLineToRelative(v2)
}

// kotlinx.coroutines.flow.noImpl always throws, so the exception is never returned
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun noImpl(): KotlinNothingValueException {
    kotlinx.coroutines.flow.noImpl()
    return KotlinNothingValueException()
}

/**
 * Builds the closing edge from a vertical and then a horizontal line, and the moveTo afterwards
 * starts a new subpath at (vy, hy).
 */
fun PathBuilder.closeVerticalHorizontal(vx: Float, hx: Float, vy: Float, hy: Float) {
    verticalLineTo(vx)
    horizontalLineTo(hx)
    close()
    moveTo(vy, hy)
}

fun PathBuilder.closeAndMove(mx: Float, my: Float, vy: Float) {
    verticalLineTo(mx)
    close()
    moveTo(my, vy)
}

fun PathBuilder.closeAndMoveHorizontal(vx: Float, vy: Float, hy: Float, hx: Float) {
    verticalLineToRelative(vx)
    close()
    moveTo(vy, hy)
    horizontalLineToRelative(hx)
}

fun PathBuilder.closeTriangle(ax: Float, ay: Float, bx: Float, bz: Float) {
    lineTo(ax, ay)
    lineToRelative(bx, bz)
    close()
}

fun invokeWithSum(a: Int, b: Int, fStr: (Int) -> Unit) {
    fStr(a + b)
}

fun PathBuilder.moveVerticalHorizontal(toX: Float, toY: Float, vx: Float, vy: Float) {
    moveTo(toX, toY)
    verticalLineToRelative(vx)
    horizontalLineToRelative(vy)
}

fun PathBuilder.zigZagVertical(oy: Float, ox: Float, vx: Float, vy: Float) {
    verticalLineTo(oy)
    horizontalLineTo(ox)
    verticalLineToRelative(vx)
    horizontalLineToRelative(vy)
}

fun PathBuilder.zigZagHorizontal(vx: Float, vy: Float, hx: Float, hy: Float) {
    verticalLineToRelative(vx)
    horizontalLineToRelative(vy)
    verticalLineTo(hx)
    horizontalLineTo(hy)
}

/**
 * Float.toBits makes 0f and -0f give different results, and both the sum and the product wrap on
 * Int overflow.
 */
fun threadCombine(current: Float, previousHashInt: Int, stringHash: Int): Int = (current.toBits() + previousHashInt) * stringHash
