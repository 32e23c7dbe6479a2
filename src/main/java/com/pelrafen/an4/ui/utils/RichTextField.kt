/*
 * Wraps a Material 3 TextField as a single-line input that shows the Done key and calls onDone
 * when it is pressed. Text is masked with PasswordVisualTransformation unless isPlainText is true.
 * The field keeps no text of its own, so the caller must hold value and pass each change back, or
 * typed text never appears.
 */
package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * label and placeholder default to empty strings, but both slots still always get a Text.
 * keyboardType has no default, so every caller chooses it.
 */
@Composable
fun RichTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    onDone: () -> Unit = {},
    placeholder: String = "",
    label: String = "",
    keyboardType: KeyboardType,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    isPlainText: Boolean = true,
    isError: Boolean = false,
) {
    // The caller's modifier comes after fillMaxWidth, so it works inside the full-width
    // constraint. remember(onDone) keeps one action lambda until onDone changes. The indicator
    // line is hidden when focused, unfocused or disabled.
    TextField(
        modifier = Modifier.fillMaxWidth().then(modifier),
        value = value,
        onValueChange = onValueChange,
        label = { Text(text = label) },
        placeholder = { Text(text = placeholder) },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        visualTransformation = if (isPlainText)
            VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = remember(onDone) { { onDone() } },
        ),
        singleLine = true,
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.colors().copy(
            focusedTextColor = MaterialTheme.colorScheme.onSurface,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
        ),
    )
}
