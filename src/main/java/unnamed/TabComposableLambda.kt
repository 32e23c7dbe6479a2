/*
 * Holds every argument of one tab and draws it later as either a Material 3 or a Material 2 Tab.
 * Which one is set only by the constructor used: both take the same values, and only the position
 * of interactionSource relative to the two colors differs. The active and inactive colors map to
 * the selected and unselected content colors of either tab.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Private, so kind is set only through the two public constructors.
 */
class TabComposableLambda private constructor(
    val kind: Int,
    val selected: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val activeColor: Color,
    val inactiveColor: Color,
    val interactionSource: MutableInteractionSource,
    val content: @Composable ColumnScope.() -> Unit,
    val changed: Int,
    val defaultFlags: Int
) {
    /**
     * Colors before interactionSource selects kind 0; positional calls pick the overload by where
     * interactionSource sits.
     */
    constructor(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        activeColor: Color,
        inactiveColor: Color,
        interactionSource: MutableInteractionSource,
        content: @Composable ColumnScope.() -> Unit,
        changed: Int,
        defaultFlags: Int
    ) : this(
        kind = 0,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        activeColor = activeColor,
        inactiveColor = inactiveColor,
        interactionSource = interactionSource,
        content = content,
        changed = changed,
        defaultFlags = defaultFlags
    )

    /**
     * interactionSource before the colors selects kind 1.
     */
    constructor(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        interactionSource: MutableInteractionSource,
        activeColor: Color,
        inactiveColor: Color,
        content: @Composable ColumnScope.() -> Unit,
        changed: Int,
        defaultFlags: Int
    ) : this(
        kind = 1,
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        activeColor = activeColor,
        inactiveColor = inactiveColor,
        interactionSource = interactionSource,
        content = content,
        changed = changed,
        defaultFlags = defaultFlags
    )

    @Composable
    operator fun invoke() {
        // Any kind other than 0 falls through to the Material 2 branch, though only 0 and 1 can be
        // constructed.
        when (kind) {
            // Material 3 tab
            0 -> Tab(
                selected = selected,
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                selectedContentColor = activeColor,
                unselectedContentColor = inactiveColor,
                interactionSource = interactionSource,
                content = content,
            )

            // Material 2 tab
            else -> androidx.compose.material.Tab(
                selected = selected,
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                interactionSource = interactionSource,
                selectedContentColor = activeColor,
                unselectedContentColor = inactiveColor,
                content = content,
            )
        }
    }
}
