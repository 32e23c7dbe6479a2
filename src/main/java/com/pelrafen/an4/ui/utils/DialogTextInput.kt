package com.pelrafen.an4.ui.utils

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import unnamed.DialogTextInputContent

@Composable
fun DialogTextInput(
    title: String? = "",
    initialText: String? = "",
    keyboardOptions: KeyboardOptions? = KeyboardOptions.Default,
    onSubmit: (text: String) -> Unit,
    onDismiss: () -> Unit
) {
    // Remembered without a key, so initialText is read only once and a later value does not
    // replace text already held; a null starts as empty text.
    val activeAndInitialText = remember { mutableStateOf(initialText ?: "") }
    Dialog1(onDismiss) {
        with(DialogTextInputContent(
            onDismiss,
            onSubmit,
            title ?: "",
            keyboardOptions ?: KeyboardOptions.Default,
            activeAndInitialText
        )) { invoke() }
    }
}
