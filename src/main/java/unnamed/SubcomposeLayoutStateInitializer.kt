/*
 * Callbacks that wire a SubcomposeLayoutState to its LayoutNode. The kind chosen at construction
 * decides what each call does. Kind 0 stores a composition context, kind 1 installs a measure
 * policy built from a measure lambda, and any other kind attaches the node's subcomposition state.
 * The attach step creates that state on the node only once and reuses it after that. The layout
 * state then adopts it.
 */
package unnamed

import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.functions.Function2

class SubcomposeLayoutStateInitializer(
    private val state: SubcomposeLayoutState,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * Arguments arrive untyped and are cast according to kind. An argument of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> setCompositionContext(state, first as LayoutNode, second as CompositionContext)
            1 -> setMeasurePolicy(state, first as LayoutNode,
                second as SubcomposeMeasureScope.(Constraints) -> MeasureResult)
            else -> initState(state, first as LayoutNode, second as SubcomposeLayoutState)
        }
    }

    private fun setCompositionContext(layoutState: SubcomposeLayoutState, node: LayoutNode,
                                      value: CompositionContext) {
        layoutState.state.compositionContext = value
    }

    private fun setMeasurePolicy(layoutState: SubcomposeLayoutState, node: LayoutNode,
                                 value: SubcomposeMeasureScope.(Constraints) -> MeasureResult) {
        // The measure lambda is wrapped by the inner state's createMeasurePolicy, and the result
        // replaces the node's current policy.
        node.measurePolicy =
            layoutState.state.createMeasurePolicy(value)
    }

    /**
     * The value argument is not read. The layout state captured at construction is the one that
     * gets initialized.
     */
    private fun initState(layoutState: SubcomposeLayoutState, node: LayoutNode,
                          value: SubcomposeLayoutState) {
        // An existing subcomposition state on the node is kept rather than replaced. A new one is
        // built only when the node has none.
        if (node.subcompositionsState == null) {
            node.subcompositionsState = LayoutNodeSubcompositionsState(node, layoutState.a)
        }
        layoutState.b = node.subcompositionsState
        layoutState.state.makeSureStateIsConsistent()
        layoutState.state.slotReusePolicy = layoutState.a
    }
}
