// ComposeUiNode is a published-API internal type of compose-ui; it is needed here to reach its node setters.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.camera.core.CameraControl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Constraints
import androidx.concurrent.futures.CallbackToFutureAdapter

import java.util.ArrayList

object ArcPathBuilders {

    /**
     * Starting at (0, 0) with hDist 4 and vDist 3, this moves to (4, 0) and then (4, 3), and close
     * draws back to the subpath start, giving a right triangle. The returned list holds every node
     * the builder has collected, including earlier ones.
     */
    fun closedHorizontalVerticalRelative(b: PathBuilder, hDist: Float, vDist: Float): List<PathNode> {
        b.horizontalLineToRelative(hDist); b.verticalLineToRelative(vDist); b.close()
        return b.nodes
    }

    /**
     * This is the mirror of the method above: the vertical step comes first, so the corner lies at
     * (0, vDist) relative to the start instead of (hDist, 0).
     */
    fun closedVerticalHorizontalRelative(b: PathBuilder, vDist: Float, hDist: Float): List<PathNode> {
        b.verticalLineToRelative(vDist); b.horizontalLineToRelative(hDist); b.close()
        return b.nodes
    }

    // ---------------- CLOSED RELATIVE ----------------

    fun closedLineRelativeVerticalRelative(b: PathBuilder, dx: Float, dy: Float, vDist: Float): List<PathNode> {
        b.lineToRelative(dx, dy); b.verticalLineToRelative(vDist); b.close()
        return b.nodes
    }

    /**
     * Only the last horizontal step is absolute. It goes to x = dx2 at the current y, so the
     * result depends on where the builder stood before this call.
     */
    fun closedHorizontalLineRelative(b: PathBuilder, hLine: Float, dx1: Float, dy1: Float, dx2: Float): List<PathNode> {
        b.horizontalLineToRelative(hLine); b.lineToRelative(dx1, dy1); b.horizontalLineTo(dx2); b.close()
        return b.nodes
    }

    /**
     * verticalLineTo sets an absolute y of vTo and keeps the x reached after the relative line.
     */
    fun closedLineRelativeVertical(b: PathBuilder, dx1: Float, dy1: Float, vTo: Float): List<PathNode> {
        b.lineToRelative(dx1, dy1); b.verticalLineTo(vTo); b.close()
        return b.nodes
    }

    fun closedLineRelativeLine(b: PathBuilder, dx1: Float, dy1: Float, x: Float, y: Float): List<PathNode> {
        b.lineToRelative(dx1, dy1); b.lineTo(x, y); b.close()
        return b.nodes
    }

    fun closedLineRelativeHorizontal(b: PathBuilder, dx1: Float, dy1: Float, hTo: Float): List<PathNode> {
        b.lineToRelative(dx1, dy1); b.horizontalLineTo(hTo); b.close()
        return b.nodes
    }

    /**
     * The first point is absolute despite the dx, dy names. For example, (2, 1) then h 5 then
     * vDist 3 gives (2, 1), (5, 1), (5, 4), and then close.
     */
    fun closedLineHorizontalVertical(b: PathBuilder, dx: Float, dy: Float, h: Float, vDist: Float): List<PathNode> {
        b.lineTo(dx, dy); b.horizontalLineTo(h); b.verticalLineToRelative(vDist); b.close()
        return b.nodes
    }

    fun closedLineRelativePair(b: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
        b.lineToRelative(dx1, dy1); b.lineToRelative(dx2, dy2); b.close()
        return b.nodes
    }

    /**
     * This is the open form of closedHorizontalLineRelative: it neither closes nor returns nodes,
     * so the caller can keep extending the path.
     */
    fun strokeHorizontalLineRelativeVariant(b: PathBuilder, hDist: Float, dx1: Float, dy1: Float, hTo: Float) {
        b.horizontalLineToRelative(hDist); b.lineToRelative(dx1, dy1); b.horizontalLineTo(hTo)
    }

    fun closedLineLineRelative(b: PathBuilder, x: Float, y: Float, dx: Float, dy: Float): List<PathNode> {
        b.lineTo(x, y); b.lineToRelative(dx, dy); b.close()
        return b.nodes
    }

    fun lineHorizontalVerticalRelative(b: PathBuilder, x: Float, y: Float, hTo: Float, vDist: Float) {
        b.lineTo(x, y); b.horizontalLineTo(hTo); b.verticalLineToRelative(vDist)
    }

    fun closedLineHorizontalRelativeVerticalRelative(b: PathBuilder, x: Float, y: Float, hDist: Float, vDist: Float): List<PathNode> {
        b.lineTo(x, y); b.horizontalLineToRelative(hDist); b.verticalLineToRelative(vDist); b.close()
        return b.nodes
    }

    /**
     * After the absolute horizontal line, moveTo starts a new subpath. A later close in this
     * builder returns to (x, y), not to the first subpath's start.
     */
    fun horizontalMoveHorizontal(b: PathBuilder, hTo: Float, x: Float, y: Float, hTo2: Float) {
        b.horizontalLineTo(hTo); b.moveTo(x, y); b.horizontalLineTo(hTo2)
    }

    /**
     * The returned sum ignores the measured size. With total 10 and addend 2 it returns 12
     * whatever the child measures to, and the placeable is appended in call order.
     */
    fun measureInto(measurable: Measurable, constraints: Constraints, placeables: ArrayList<Placeable>, total: Int, addend: Int): Int {
        placeables.add(measurable.measure(constraints))
        return total + addend
    }

    fun startMoveHorizontalLineRelative(x: Float, y: Float, hTo: Float, dx: Float, dy: Float): PathBuilder {
        val b = PathBuilder()
        b.moveTo(x, y); b.horizontalLineTo(hTo); b.lineToRelative(dx, dy)
        return b
    }

    /**
     * The character goes last: ('!', "ab", "cd") gives "abcd!".
     */
    fun concatWithChar(c: Char, first: String, second: String): String {
        return StringBuilder(first).append(second).append(c).toString()
    }

    /**
     * The passed builder itself is mutated, so the appended character stays in it for any later
     * use by the caller.
     */
    fun appendCharToString(c: Char, expressionName: String, builder: StringBuilder): String {
        builder.append(c)
        return builder.toString()
    }

    /**
     * For example, ("x", 3, ';') gives "x3;".
     */
    fun concatIntChar(s: String, i: Int, c: Char): String {
        return StringBuilder(s).append(i).append(c).toString()
    }

    /**
     * The float is formatted with Java's float text form, so 1.0f appends "1.0". Like the other
     * helpers here, this mutates the caller's builder.
     */
    fun appendFloatCharToString(builder: StringBuilder, value: Float, c: Char): String {
        builder.append(value); builder.append(c)
        return builder.toString()
    }

    /**
     * The boolean comes before the string: an empty builder with ("!", true) yields "true!".
     */
    fun appendBooleanStringToString(builder: StringBuilder, s: String, value: Boolean): String {
        builder.append(value); builder.append(s)
        return builder.toString()
    }

    /**
     * The hash is stored as the remembered value in the current slot, and then the block is
     * scheduled to run on the node being applied with value as its argument.
     */
    fun <T> updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /**
     * close ends the current subpath first, so the moveTo that follows begins a separate one.
     * Otherwise the horizontal line would continue the old outline.
     */
    fun closeMoveHorizontal(b: PathBuilder, x: Float, y: Float, hTo: Float) {
        b.close(); b.moveTo(x, y); b.horizontalLineTo(hTo)
    }

    fun verticalRelativeLineRelativeHorizontalRelative(b: PathBuilder, vDist: Float, dx: Float, dy: Float, hDist: Float) {
        b.verticalLineToRelative(vDist); b.lineToRelative(dx, dy); b.horizontalLineToRelative(hDist)
    }

    /**
     * The modifier is written to the node being composed through SetModifier before the replace
     * group opens. The group keyed by key must later be closed with endReplaceGroup, as
     * endReplaceGroupAndNode does, or the composer's group nesting becomes unbalanced.
     */
    fun setModifierAndStartReplaceGroup(
        companion: ComposeUiNode.Companion,
        composer: Composer,
        modifier: Modifier,
        groupComposer: Composer,
        key: Int
    ) {
        Updater<ComposeUiNode>(composer).set(modifier, companion.SetModifier)
        groupComposer.startReplaceGroup(key)
    }

    /**
     * The future tied to this completer fails with an OperationCanceledException that carries the
     * message, so anything waiting on it gets that exception.
     */
    fun cancelOperation(message: String, completer: CallbackToFutureAdapter.Completer<*>) {
        completer.setException(CameraControl.OperationCanceledException(message))
    }

    /**
     * The replace group is closed before the node because it was opened inside that node. The
     * returned flag tells the caller whether a composition trace is running, for example so it can
     * end a trace section.
     */
    fun endReplaceGroupAndNode(composer: Composer): Boolean {
        composer.endReplaceGroup(); composer.endNode()
        return isTraceInProgress()
    }

    /**
     * A fresh builder is created and returned unclosed, so the caller decides how the outline
     * continues and when it ends.
     */
    fun startMoveHorizontalVerticalRelativeHorizontalRelative(x: Float, y: Float, hTo: Float, vDist: Float, hDist: Float): PathBuilder {
        val b = PathBuilder()
        b.moveTo(x, y); b.horizontalLineTo(hTo); b.verticalLineToRelative(vDist); b.horizontalLineToRelative(hDist)
        return b
    }

    /**
     * This does the same steps as closedLineHorizontalRelativeVerticalRelative but returns
     * nothing, for callers that keep adding subpaths to the same builder.
     */
    fun appendClosedLineHorizontalRelativeVerticalRelative(b: PathBuilder, x: Float, y: Float, hDist: Float, vDist: Float) {
        b.lineTo(x, y); b.horizontalLineToRelative(hDist); b.verticalLineToRelative(vDist); b.close()
    }

    fun lineRelativeHorizontalRelativeVerticalRelative(b: PathBuilder, dx: Float, dy: Float, hDist: Float, vDist: Float) {
        b.lineToRelative(dx, dy); b.horizontalLineToRelative(hDist); b.verticalLineToRelative(vDist)
    }
}
