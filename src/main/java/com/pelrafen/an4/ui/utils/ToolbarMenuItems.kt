/*
 * Builds the rows and popup that make up a toolbar overflow menu in Jetpack Compose. MenuItem is
 * the shared row layout: an optional icon with a badge, one or two lines of text, then any
 * trailing controls. The checkbox and stepper rows pass their controls into MenuItem as content,
 * and they always pass selected = true so that their labels appear. OverflowMenuIcon keeps the
 * open/closed state. It hands that state to OverflowMenu, which places the anchor and the
 * DropdownMenu. The menu entries close the popup through OverflowMenuScope.
 */
package com.pelrafen.an4.ui.utils

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow

import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

/**
 * A tap anywhere on the row calls onCheckedChange(!checked), so with checked = false it reports
 * true. A tap on the Checkbox itself reports its new value through the same callback, so the
 * caller only needs to handle one path.
 */
@Composable
fun MenuCheckboxItem(
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    @StringRes labelResId: Int = 0,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    MenuItem(
        modifier = modifier,
        imageVector = vector,
        labelResId = labelResId,
        selected = true,
        clickable = true,
        content = {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
            )
        },
        onClick = { onCheckedChange(!checked) },
    )
}

/**
 * Here selected decides whether the labels are drawn, and enabled only adds a primary-tinted
 * background at 30% alpha. Neither one blocks input. Only clickable turns off clicks, and it also
 * dims the whole row to half opacity.
 */
@Composable
fun MenuItem(
    modifier: Modifier = Modifier,
    imageVector: ImageVector? = null,
    painter: Painter? = null,
    trailingVector: ImageVector? = null,
    @StringRes labelResId: Int = 0,
    @StringRes secondaryLabelResId: Int = 0,
    label: String = "",
    secondaryLabel: String = "",
    selected: Boolean = false,
    enabled: Boolean = false,
    tint: Color = Color.Unspecified,
    clickable: Boolean = true,
    content: @Composable RowScope.() -> Unit = {},
    onClick: () -> Unit = {},
) {
    // Labels are shown only when requested and some text (string or resource) is available
    val showPrimary = selected && (labelResId != 0 || label.isNotEmpty())
    // The secondary line is drawn inside the primary-label block, so a secondary label alone never
    // appears without a primary one.
    val showSecondary = selected && (secondaryLabelResId != 0 || secondaryLabel.isNotEmpty())

    val accentColor = if (enabled)
        MaterialTheme.colorScheme.primary.copy(alpha = 0.3f)
    else
        Color.Unspecified
    // Text uses this color as well, so a custom tint recolors the icon and both labels together.
    val iconColor = if (tint != Color.Unspecified)
        tint
    else
        LocalContentColor.current
    // The caller's modifier is chained after the fixed height, background and click handling.
    // Anything it adds wraps those rather than replacing them.
    Box(
        modifier = Modifier
            .height(Size.ms)
            .background(accentColor, MaterialTheme.shapes.medium)
            .alpha(if (clickable) 1f else 0.5f)
            .clickable(clickable, onClick = onClick)
            .then(modifier),
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = Margin.ms)
                .wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Margin.m),
        ) {
            // The icon box is drawn even when only trailingVector is set. In that case the badge
            // appears alone, with no main icon.
            if (imageVector != null || painter != null || trailingVector != null) {
                // Icons are drawn at the larger size when a label sits next to them, and at the
                // smaller size in icon-only rows.
                val iconSize = if (showPrimary) Size.tx else Size.t
                Box(
                    modifier = Modifier.height(Size.ms),
                    contentAlignment = Alignment.Center,
                ) {
                    // If both imageVector and painter are given, imageVector wins and painter is
                    // ignored.
                    if (imageVector != null) {
                        Icon(
                            imageVector = imageVector,
                            contentDescription = null,
                            modifier = Modifier
                                .size(iconSize)
                                .align(Alignment.Center),
                            tint = iconColor,
                        )
                    } else if (painter != null) {
                        Icon(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .size(iconSize)
                                .align(Alignment.Center),
                            tint = iconColor,
                        )
                    }
                    // The trailing vector is drawn as a small round badge with elevation, pinned
                    // to the bottom-end corner of the icon box over the main icon.
                    if (trailingVector != null)
                        Surface(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .size(Margin.mx),
                            shape = CircleShape,
                            shadowElevation = Margin.t,
                        ) {
                            Icon(
                                imageVector = trailingVector,
                                contentDescription = null,
                            )
                        }
                }
            }
            if (showPrimary) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // A non-empty string label takes priority over the resource id. Because
                    // showPrimary requires one of them, stringResource is reached only when
                    // labelResId is non-zero.
                    val primaryText = if (label.isEmpty()) stringResource(id = labelResId) else label
                    Text(
                        text = primaryText,
                        color = iconColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    if (showSecondary) {
                        val secondaryText = if (secondaryLabel.isEmpty()) stringResource(id = secondaryLabelResId) else secondaryLabel
                        Text(
                            text = secondaryText,
                            modifier = Modifier.alpha(0.5f),
                            color = iconColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
            // Caller content, such as a checkbox or stepper buttons, is placed after the labels,
            // inside the same padded row.
            content()
        }
    }
}

@Composable
fun MenuRadioItem(
    modifier: Modifier = Modifier,
    label: String = "",
    selected: Boolean,
    onClick: () -> Unit = {},
) {
    // The whole row is the tap target, and any tap calls onClick, even if the item is already
    // selected.
    Box(
        modifier = Modifier
            // selection semantics only; the click itself is handled by clickable below
            .selectable(selected = selected, role = Role.RadioButton, onClick = {})
            .clickable(onClick = { onClick() })
            .then(modifier),
    ) {
        Row(
            modifier = Modifier.padding(vertical = Margin.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onClick = null the RadioButton does not take taps of its own, so it only shows
            // the state and the row's click handling receives every tap.
            RadioButton(
                selected = selected,
                onClick = null,
            )
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = Margin.m),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The value is shown exactly as the caller formats it. The buttons do not compute a new value:
 * they report a step of -1 or +1 through onValueChange, and the caller applies it and passes the
 * updated text back in.
 */
@Composable
fun MenuRegulatorItem(
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    @StringRes labelResId: Int,
    value: String,
    removeVector: ImageVector = Iconz.Remove,
    addVector: ImageVector = Iconz.Add,
    onValueChange: (Int) -> Unit = {},
) {
    // createRefs returns a group of requesters, and only the first is kept. remember keeps that
    // same requester across recompositions, so the row's click and the Text's focusRequester
    // modifier refer to one object.
    val (focusRequester) = remember { FocusRequester.createRefs() }
    MenuItem(
        modifier = modifier,
        imageVector = vector,
        labelResId = labelResId,
        selected = true,
        clickable = true,
        content = {
            IconButton(onClick = { onValueChange(-1) }) {
                Icon(
                    imageVector = removeVector,
                    contentDescription = null,
                )
            }
            Text(
                text = value,
                modifier = Modifier.focusRequester(focusRequester),
            )
            IconButton(onClick = { onValueChange(1) }) {
                Icon(
                    imageVector = addVector,
                    contentDescription = null,
                )
            }
        },
        onClick = { focusRequester.requestFocus() },
    )
}

/**
 * The caller owns the expanded state here. Dismissing the menu, for example by tapping outside it,
 * reports false through onCheckedChange.
 */
@Composable
fun OverflowMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    visible: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    contentThumb: @Composable ((Boolean) -> Unit),
    contentExpanded: @Composable ColumnScope.() -> Unit,
) {
    // TopStart alignment makes the Box's top-start corner the point the DropdownMenu opens from.
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // The anchor is always composed and receives visible, so it can change its look. The
        // DropdownMenu is only composed when visible is true.
        contentThumb.invoke(visible)
        if (visible) {
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { onCheckedChange(false) },
                modifier = Modifier.padding(Margin.m, Margin.m),
                content = contentExpanded,
            )
        }
    }
}

@Composable
fun OverflowMenuIcon(
    imageVector: ImageVector,
    @StringRes labelResId: Int = 0,
    content: @Composable OverflowMenuScope.() -> Unit,
) {
    // This expanded flag is the only open/closed state for this menu. The icon button sets it to
    // true, and both dismissal and hideOverflowMenu set it back to false.
    var expanded by remember { mutableStateOf(false) }
    OverflowMenu(
        expanded = expanded,
        onCheckedChange = { expanded = it },
        contentThumb = {
            IconButton(onClick = { expanded = true }) {
                Icon(
                    imageVector = imageVector,
                    contentDescription = if (labelResId != 0) stringResource(labelResId) else null,
                )
            }
        },
        contentExpanded = {
            val overflowMenuScopeInstance = object : OverflowMenuScope {
                override fun hideOverflowMenu() {
                    expanded = false
                }
            }
            content(overflowMenuScopeInstance)
        },
    )
}

/**
 * This resource-id overload resolves the string in composition and delegates to the String-label
 * MenuRadioItem, so the two versions look and behave the same.
 */
@Composable
fun MenuRadioItem(
    modifier: Modifier = Modifier,
    @StringRes labelResId: Int = 0,
    selected: Boolean,
    onClick: () -> Unit = {},
) {
    MenuRadioItem(
        modifier = modifier,
        label = stringResource(labelResId),
        selected = selected,
        onClick = onClick,
    )
}
