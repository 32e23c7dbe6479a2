/*
 * Draws a single-line search row: a leading search icon, a text field that takes the remaining
 * width, and a close control shown only while showCloseIcon returns true. The caller owns the
 * text, since value flows in and each edit goes back out through onValueChange. The back gesture
 * and the close control both call onClose, and the same showCloseIcon predicate gates both. A
 * remembered FocusRequester lets the field take focus once requestFocus is true.
 */
package com.pelrafen.an4.ui.utils

import unnamed.SearchClearButton
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction

import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.theme.iconz

@Composable
fun SearchView(
    modifier: Modifier = Modifier,
    value: String,
    requestFocus: Boolean = false,
    showCloseIcon: () -> Boolean,
    onValueChange: (String) -> Unit,
    onClose: () -> Unit,
) {
    // Enabled is read on each recomposition, so back presses reach onClose only while the close
    // control is visible.
    BackHandler(enabled = showCloseIcon(), onBack = onClose)
    // This can be null, which is why onDone uses a safe call.
    val keyboard = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recomposition and stays attached to the text field
    // that the effect at the bottom focuses.
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = iconz.Search,
            contentDescription = null,
            modifier = Modifier.size(Size.t)
        )

        val transparent = Color.Unspecified
        val focused = MaterialTheme.colorScheme.primary.copy(alpha = 0.1F)
        // Starts transparent and is used as the fill behind the text field.
        var animatedColor: Color by remember { mutableStateOf(transparent) }
        // weight(1.0F) gives this box all the width left after the icon and the close control.
        Box(
            modifier = Modifier
                .background(animatedColor, RoundedCornerShape(Margin.corner))
                .weight(1.0F),
            contentAlignment = Alignment.TopStart
        ) {
            // Pressing Done only hides the keyboard, and it neither calls onClose nor changes
            // value.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .padding(Margin.t)
                    .align(Alignment.CenterStart),
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = Font.mx,
                ),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboard?.hide() }),
                singleLine = true,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
            )
        }

        // Highlights the close button background while it holds focus
        var backgroundColor: Color by remember { mutableStateOf(transparent) }
        // Keyed on the focused colour so a theme change rebuilds the callback. Any focus state
        // other than focused clears the colour.
        val onFocusChange: (FocusState) -> Unit = remember(focused) {
            // The lambda is the remembered value, and each write to backgroundColor recomposes the
            // close control's background.
            return@remember { focusState ->
                when {
                    focusState.isFocused -> backgroundColor = focused
                    // This node does not hold focus.
                    else -> backgroundColor = transparent

                }
            }
        }

        // Order matters here: onFocusChanged sits before focusable so it reports the focus of that
        // focusable node.
        AnimatedVisibility(
            visible = showCloseIcon(),
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(Margin.corner))
                .onFocusChanged(onFocusChange)
                .focusable()
        ) {
            // Builds the clear button with onClose as its click action and invokes it inside this
            // visibility scope.
            with(SearchClearButton(onClick = onClose)) { invoke() }
        }
    }
    // Keyed on requestFocus, so this runs on first composition and again each time the flag
    // changes. A false value does nothing, and focus is never cleared here.
    LaunchedEffect(requestFocus) {
        if (requestFocus) {
            focusRequester.requestFocus()
        }
    }
}
