/*
 * Snapshot state record that holds the inputs of one text layout (text, composition range, style,
 * wrapping flags, density, direction, font resolver, constraints) together with the
 * TextLayoutResult. Compose's snapshot system calls create for a blank record and assign to copy
 * one record into another, so every field has to be handled in assign.
 */
package unnamed

import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

internal class TextLayoutCacheRecord : StateRecord() {

    var visualText: CharSequence? = null
    var composition: TextRange? = null
    var textStyle: TextStyle? = null
    var singleLine: Boolean = false
    var softWrap: Boolean = false
    /**
     * NaN never equals anything, itself included, so a fresh record's density and font scale never
     * compare equal to real values.
     */
    var densityValue: Float = Float.NaN
    var fontScale: Float = Float.NaN
    var layoutDirection: LayoutDirection? = null
    var fontFamilyResolver: FontFamily.Resolver? = null
    var constraints: Constraints = Constraints()
    var layoutResult: TextLayoutResult? = null

    override fun assign(value: StateRecord) {
        // Any other record type makes this cast throw. The copy is by reference, so both records
        // share the same text, style and layout result objects.
        value as TextLayoutCacheRecord
        visualText = value.visualText
        composition = value.composition
        textStyle = value.textStyle
        singleLine = value.singleLine
        softWrap = value.softWrap
        densityValue = value.densityValue
        fontScale = value.fontScale
        layoutDirection = value.layoutDirection
        fontFamilyResolver = value.fontFamilyResolver
        constraints = value.constraints
        layoutResult = value.layoutResult
    }

    /**
     * Returns a record with default fields, which the snapshot system then fills through assign.
     */
    override fun create(): StateRecord {
        return TextLayoutCacheRecord()
    }

    override fun toString(): String {
        return "CacheRecord(visualText=$visualText, composition=$composition, textStyle=$textStyle, " +
            "singleLine=$singleLine, softWrap=$softWrap, densityValue=$densityValue, fontScale=$fontScale, " +
            "layoutDirection=$layoutDirection, fontFamilyResolver=$fontFamilyResolver, " +
            "constraints=$constraints, layoutResult=$layoutResult)"
    }
}
