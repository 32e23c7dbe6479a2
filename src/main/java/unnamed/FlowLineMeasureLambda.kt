/*
 * Subcompose callback used while measuring flow lines. The two constructors take the same
 * arguments in swapped order, and that order fixes the branch every call takes. One branch returns
 * the first measurable of an optional composable taken from the owner's list. The other returns
 * all measurables of one line's content.
 */
package unnamed

import androidx.compose.foundation.layout.FlowLineInfo
import androidx.compose.foundation.layout.o0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import kotlin.jvm.functions.Function2

// Kind 0 subcomposes the owner's content picked by a flag; kind 1 subcomposes one line.
class FlowLineMeasureLambda private constructor(
    private val kind: Int,
    private val scope: SubcomposeMeasureScope,
    private val state: o0,
) : Function2<Any?, Any?, Any?> {

    /**
     * State-first argument order selects the indicator branch.
     */
    constructor(state: o0, scope: SubcomposeMeasureScope) : this(0, scope, state)

    /**
     * Scope-first argument order selects the line branch.
     */
    constructor(scope: SubcomposeMeasureScope, state: o0) : this(1, scope, state)

    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> measureIndicator(scope, state, first as Boolean, second as Int)
            else -> subcomposeLine(scope, state, first as Int, second as FlowLineInfo)
        }
    }

    private fun measureIndicator(scope: SubcomposeMeasureScope, owner: o0,
                                 isMainAxis: Boolean, size: Int): Measurable? {
        // The index is flipped: isMainAxis true gives 1 xor 1 = 0, and false gives 0 xor 1 = 1.
        // getOrNull yields null when the list is too short.
        val content = owner.k.getOrNull(
            (if (isMainAxis) 1 else 0) xor 1) as (@Composable () -> Unit)?
        if (content != null) {
            // The slot key concatenates the flag, owner.g and size, so true, 3 and 120 give
            // "true3120".
            val slotId = "${isMainAxis}${owner.g}${size}"
            val measurables = scope.subcompose(slotId, content)
            return measurables.firstOrNull()
        }
        // Null tells the caller there is nothing to measure for this axis.
        return null
    }

    private fun subcomposeLine(scope: SubcomposeMeasureScope, owner: o0,
                               placeInfo: Int, lineInfo: FlowLineInfo): List<Measurable> {
        // placeInfo is also used as the subcompose slot id, so each value keeps its own
        // composition.
        val content = composableLambdaInstance(-195060736, true,
            ComposeSwitchLambda2(owner, placeInfo, lineInfo, 19))
        return scope.subcompose(placeInfo, content as @Composable () -> Unit)
    }
}
