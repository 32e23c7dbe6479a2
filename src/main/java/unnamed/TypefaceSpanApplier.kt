package unnamed

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * This class applies the specified [TypefaceSpan] to the string.
 *
 * @param text the string to which a span needs to be applied
 * @param typefaceProvider returns **typeface** based on the [SpanStyle] properties specified
 */
internal class TypefaceSpanApplier(
    private val text: Spannable,
    private val typefaceProvider: (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface,
) : (SpanStyle, Int, Int) -> Unit {
    override fun invoke(
        fontSpanStyle: SpanStyle,
        start: Int,
        end: Int,
    ) {
        // Missing style values fall back to Normal weight, Normal style and all synthesis allowed.
        val typeface = typefaceProvider(
            fontSpanStyle.fontFamily,
            fontSpanStyle.fontWeight ?: FontWeight.Normal,
            fontSpanStyle.fontStyle ?: FontStyle.Normal,
            fontSpanStyle.fontSynthesis ?: FontSynthesis.All
        )
        // Exclusive on both ends, so text inserted at either boundary does not get this typeface.
        // start and end must lie within text.
        text.setSpan(TypefaceSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
