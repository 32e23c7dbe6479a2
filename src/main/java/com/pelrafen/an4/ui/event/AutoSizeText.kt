package com.pelrafen.an4.ui.event

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.isSpecified
import java.util.Date

/** One line of text whose font shrinks by a tenth a layout until it fits; written from its caller. */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
) {
    var scaled by remember(text, style) { mutableStateOf(style) }
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        style = scaled,
        maxLines = 1,
        softWrap = false,
        onTextLayout = { result ->
            if (result.didOverflowWidth && scaled.fontSize.isSpecified) {
                scaled = scaled.copy(fontSize = scaled.fontSize * 0.9f)
            }
        },
    )
}

/** Dates of alerts; written from its caller. */
object AlertUtils {
    /** The date of a UTC time in milliseconds, or null for a time that is not one (0 or less). */
    fun convertToDate(utcDate: Long): Date? = if (utcDate > 0) Date(utcDate) else null
}
