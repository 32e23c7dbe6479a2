/*
 * Converts a SpanStyle into a list of 14 saveable entries in a fixed order for Compose state
 * saving. Fields with a dedicated Saver go through it with this scope; font style, synthesis and
 * feature settings are saved directly, and the sixth entry holds the constant -1 instead of a
 * style field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * No keys are stored, so each entry's position in the list alone identifies its field.
 */
val saveSpanStyle: SaverScope.(SpanStyle) -> Any = { style ->
    arrayListOf(
        save(style.color, Color.Saver, this),
        save(style.fontSize, TextUnit.Saver, this),
        save(style.fontWeight, FontWeight.Saver, this),
        save(style.fontStyle),
        save(style.fontSynthesis),
        save(-1),
        save(style.fontFeatureSettings),
        save(style.letterSpacing, TextUnit.Saver, this),
        save(style.baselineShift, BaselineShift.Saver, this),
        save(style.textGeometricTransform, TextGeometricTransform.Saver, this),
        save(style.localeList, LocaleList.Saver, this),
        save(style.background, Color.Saver, this),
        save(style.textDecoration, TextDecoration.Saver, this),
        save(style.shadow, Shadow.Saver, this)
    )
}
