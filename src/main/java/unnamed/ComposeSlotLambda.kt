/*
 * Holds every argument of one composable call so that Compose can call it again on recomposition.
 * The public constructors fill the same eight fields, and invoke casts them back to the parameter
 * types of the composable that kind picks. Each constructor puts the modifier where its target
 * composable expects it, so callers pass arguments in that composable's own order. The changed and
 * defaults bitmasks saved at construction go with each call, so a repeated call matches the first
 * one apart from the forced flag.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuContent
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.PopupPositionProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.fendetor.appyx.interactions.model.Element
import com.fendetor.appyx.interactions.sample.SampleElement
import com.fendetor.appyx.navigation.integration.IntegrationPoint
import com.fendetor.appyx.navigation.integration.NodeFactory
import com.fendetor.appyx.navigation.integration.NodeHost
import com.fendetor.appyx.navigation.lifecycle.Lifecycle
import com.fendetor.appyx.utils.customisations.NodeCustomisationDirectory

/**
 * Recompose callback that calls one of several composables again with the arguments it was
 * first called with; [kind] selects the composable.
 */
@Suppress("UNCHECKED_CAST")
class ComposeSlotLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val modifier: Modifier,
    val last: Any?,
    val changed: Int,
    val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * Fixes kind to 7, so invoke runs DropdownMenuContent with the transition state, transform
     * origin and scroll state in that order.
     */
    constructor(
        state: MutableTransitionState<Boolean>,
        transformOrigin: MutableState<TransformOrigin>,
        scrollState: ScrollState,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(7, state, transformOrigin, scrollState, modifier, content, changed, defaults)

    /**
     * Fixes kind to 2 for ElevatedCard. The modifier comes first here because ElevatedCard takes
     * it first, and shape, colors and elevation become first, second and third.
     */
    constructor(
        modifier: Modifier,
        shape: Shape,
        colors: CardColors,
        elevation: CardElevation,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int
    ) : this(2, shape, colors, elevation, modifier, content, changed, defaults)

    /**
     * Puts the modifier second, matching kind 1 (AndroidView) and kinds 5 and 6 (both Crossfade
     * overloads). The caller supplies kind, and it must agree with the argument types, because
     * invoke casts them without checking.
     */
    constructor(
        first: Any?,
        modifier: Modifier,
        second: Any?,
        third: Any?,
        content: Function<*>,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : this(kind, first, second, third, modifier, content, changed, defaults)

    /**
     * Puts the modifier third, matching kind 0 (NodeHost), kind 3 (SampleElement), kind 4
     * (ContextMenuPopup) and any other value, which reaches the NavHost branch.
     */
    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier,
        third: Any?,
        last: Any?,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : this(kind, first, second, third, modifier, last, changed, defaults)

    /**
     * The changedFlags argument is not used. The flags saved at construction drive the call
     * instead, with the lowest bit set, which Compose treats as a forced call. A field of the
     * wrong type for the chosen kind makes its cast throw.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedFlags = updateChangedFlags(changed or 1)
        when (kind) {
            // Kind 0: first is the lifecycle, second the integration point, third the
            // customisation directory and last the node factory.
            0 -> NodeHost(
                first as Lifecycle,
                second as IntegrationPoint,
                modifier,
                third as NodeCustomisationDirectory,
                last as NodeFactory<*>,
                composer,
                updatedFlags,
                defaults
            )
            1 -> AndroidView(
                first as (Context) -> View,
                modifier,
                second as (View) -> Unit,
                third as (View) -> Unit,
                last as (View) -> Unit,
                composer,
                updatedFlags,
                defaults
            )
            2 -> ElevatedCard(
                modifier,
                first as Shape,
                second as CardColors,
                third as CardElevation,
                last as Function3<ColumnScope, Composer, Int, Unit>,
                composer,
                updatedFlags,
                defaults
            )
            3 -> SampleElement(
                first as Element<*>,
                second as List<*>,
                modifier,
                third as Color,
                last as String,
                composer,
                updatedFlags,
                defaults
            )
            4 -> ContextMenuPopup(
                first as PopupPositionProvider,
                second as () -> Unit,
                modifier,
                third as ContextMenuColors,
                last as (ContextMenuScope) -> Unit,
                composer,
                updatedFlags,
                defaults
            )
            // Kind 5 passes first uncast as the target state to cross-fade on. Kind 6 below needs
            // first to be an existing Transition and third to be a key function rather than a
            // label string.
            5 -> Crossfade(
                first,
                modifier,
                second as FiniteAnimationSpec<Float>,
                third as String,
                last as Function3<Any?, Composer, Int, Unit>,
                composer,
                updatedFlags,
                defaults
            )
            6 -> Crossfade(
                first as Transition<Any?>,
                modifier,
                second as FiniteAnimationSpec<Float>,
                third as (Any?) -> Any?,
                last as Function3<Any?, Composer, Int, Unit>,
                composer,
                updatedFlags,
                defaults
            )
            7 -> DropdownMenuContent(
                first as MutableTransitionState<Boolean>,
                second as MutableState<TransformOrigin>,
                third as ScrollState,
                modifier,
                last as Function3<ColumnScope, Composer, Int, Unit>,
                composer,
                updatedFlags,
                defaults
            )
            else -> NavHost(
                first as NavHostController,
                second as String,
                modifier,
                third as String?,
                last as (NavGraphBuilder) -> Unit,
                composer,
                updatedFlags,
                defaults
            )
        }
    }
}
