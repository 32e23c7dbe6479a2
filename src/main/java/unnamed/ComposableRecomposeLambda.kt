/*
 * Re-runs one of several composables with arguments captured at construction, so one Function2
 * type serves as the recompose callback for toggle buttons, list, grid, staggered-grid and pager
 * items, navigation nodes, shared-transition layouts and vector groups. What arg2 and arg3 mean
 * depends on the variant, and each branch casts subject and payload to the types its target needs.
 */
package unnamed

import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.DisplayModeToggleButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.RenderVectorGroup
import androidx.compose.ui.graphics.vector.VectorConfig
import androidx.compose.ui.graphics.vector.VectorGroup
import com.fendetor.appyx.navigation.node.Node

/** Recompose callback shared by several composables; [variant] selects which one is re-invoked. */
class ComposableRecomposeLambda private constructor(
    private val variant: Int,
    private val subject: Any?,
    private val payload: Any?,
    private val arg2: Int,
    private val arg3: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Puts the modifier in subject and the node in payload, matching the casts in variant 4.
     */
    constructor(node: Node, modifier: Modifier, arg2: Int, arg3: Int) :
        this(4, modifier, node, arg2, arg3)

    constructor(subject: Any?, arg2: Int, payload: Any?, arg3: Int, variant: Int) :
        this(variant, subject, payload, arg2, arg3)

    constructor(subject: Any?, payload: Any?, arg2: Int, arg3: Int, variant: Int) :
        this(variant, subject, payload, arg2, arg3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, arg1: Int) {
        when (variant) {
            // For variant 0, arg2 becomes the DisplayMode value and arg3 the changed flags, whose
            // lowest bit is set before updateChangedFlags.
            0 -> DisplayModeToggleButton(
                subject as Modifier,
                DisplayMode(arg2),
                payload as (DisplayMode) -> Unit,
                composer,
                updateChangedFlags(arg3 or 1)
            )
            // Item providers take arg2 as the index and payload as the key; payload!! throws if
            // the key is null, and a subject of the wrong type throws ClassCastException.
            1 -> (subject as ListItemProvider).Item(arg2, payload!!, composer, updateChangedFlags(arg3 or 1))
            2 -> (subject as GridItemProvider).Item(arg2, payload!!, composer, updateChangedFlags(arg3 or 1))
            3 -> (subject as StaggeredGridItemProvider).Item(arg2, payload!!, composer, updateChangedFlags(arg3 or 1))
            // In variants 4, 6 and the fallback, arg2 carries the changed flags and arg3 is passed
            // on unchanged as the last argument.
            4 -> (payload as Node).Compose(subject as Modifier, composer, updateChangedFlags(arg2 or 1), arg3)
            5 -> (subject as PagerLazyLayoutItemProvider).Item(arg2, payload!!, composer, updateChangedFlags(arg3 or 1))
            6 -> SharedTransitionLayout(
                subject as Modifier,
                payload as Function3<SharedTransitionScope, Composer, Int, Unit>,
                composer,
                updateChangedFlags(arg2 or 1),
                arg3
            )
            else -> RenderVectorGroup(
                subject as VectorGroup,
                payload as Map<String, VectorConfig>,
                composer,
                updateChangedFlags(arg2 or 1),
                arg3
            )
        }
    }
}
