/*
 * Builds a layout modifier that gives a text field a minimum size, based on the size of default
 * text in the current style, density, font resolver and layout direction. Four remembered slots
 * are read in a fixed order: the style with defaults resolved, the font State, a mutable
 * TextFieldSizeCache and a layout block that wraps the cache. Each composition compares the cache
 * with the current inputs and recomputes its size in place when any of them differ.
 */
package unnamed

import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints

class TextFieldMinSizeModifier(
    val style: TextStyle
) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, i: Int): Modifier {
        // All four remembered slots live inside this group and are read in a fixed order, so
        // adding, removing or reordering a rememberedValue call would misalign the slots across
        // recompositions.
        composer.startReplaceGroup(1582736677)
        // Only emits a trace event while a trace is in progress, and the matching traceEventEnd
        // below is guarded by the same check.
        if (isTraceInProgress()) {
            traceEventStart(1582736677, i, -1, "androidx.compose.foundation.text.textFieldMinSize.<anonymous> (TextFieldSize.kt:37)")
        }
        val localDensity = composer.consume(LocalDensity)
        val lastResolver = composer.consume(LocalFontFamilyResolver)
        val localLayoutDirection = composer.consume(LocalLayoutDirection)
        // Uses `or` instead of `||` so that both changed calls always run, because each one
        // records its value in a slot and short-circuiting would shift the slots after it.
        val changed = composer.changed(style) or composer.changed(localLayoutDirection)
        val rememberedValue = composer.rememberedValue()
        val rememberedValue2: Any?
        if (changed || rememberedValue == Composer.Empty) {
            val updated = resolveDefaults(
                style = style, direction = localLayoutDirection
            )
            composer.updateRememberedValue(updated)
            rememberedValue2 = updated
        } else {
            rememberedValue2 = rememberedValue
        }
        val textStyle = (rememberedValue2 as TextStyle)
        // The second slot holds the State returned by font resolution, with null font attributes
        // defaulting to Normal weight, Normal style and all synthesis.
        val changed2 = composer.changed(lastResolver) or composer.changed(textStyle)
        var rememberedValue3 = composer.rememberedValue()
        if (changed2 || rememberedValue3 == Composer.Empty) {
            rememberedValue3 = lastResolver.resolve(
                textStyle.fontFamily,
                textStyle.fontWeight ?: FontWeight.Normal,
                textStyle.fontStyle ?: FontStyle.Normal,
                textStyle.fontSynthesis ?: FontSynthesis.All
            )
            composer.updateRememberedValue(rememberedValue3)
        }
        @Suppress("UNCHECKED_CAST")
        val state = (rememberedValue3 as State<Any>)
        // The third slot holds a cache created once for this group, which is never replaced after
        // that and is only updated in place below.
        var rememberedValue4 = composer.rememberedValue()
        if (rememberedValue4 == Composer.Empty) {
            val value = state.value
            val textFieldSizeCache = TextFieldSizeCache()
            textFieldSizeCache.also {
                it.direction = localLayoutDirection
                it.density = localDensity
                it.resolver = lastResolver
                it.style = style
                it.value = value
                it.size = computeSizeForDefaultText(style, localDensity, lastResolver)
            }
            composer.updateRememberedValue(textFieldSizeCache)
            rememberedValue4 = textFieldSizeCache
        }
        val size = (rememberedValue4 as TextFieldSizeCache)
        // Reading the font State on every composition means that when it changes value, the cache
        // is refreshed even if style, density and direction are unchanged.
        val value2 = state.value
        // The cache is mutated rather than replaced, so its instance stays the same,
        // changedInstance below stays false, and the existing layout block reads the new size.
        if (localLayoutDirection != size.direction || localDensity != size.density || lastResolver != size.resolver || textStyle != size.style || value2 != size.value) {
            size.also {
                it.direction = localLayoutDirection
                it.density = localDensity
                it.resolver = lastResolver
                it.style = textStyle
                it.value = value2
                it.size = computeSizeForDefaultText(textStyle, localDensity, lastResolver)
            }
        }
        val changedInstance = composer.changedInstance(size)
        var rememberedValue5 = composer.rememberedValue()
        // The fourth slot holds the layout block, which is rebuilt only on first composition or if
        // the cache instance differs from the one recorded.
        if (changedInstance || rememberedValue5 == Composer.Empty) {
            rememberedValue5 = LayoutBlockWrapper(size, 22)
            composer.updateRememberedValue(rememberedValue5)
        }
        // The remembered wrapper is used directly as the measure block of the layout modifier, so
        // it must be a function of that shape.
        @Suppress("UNCHECKED_CAST")
        val layout = Modifier.layout(
            rememberedValue5 as MeasureScope.(Measurable, Constraints) -> MeasureResult
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the replace group opened at the start, and there is no return between the two
        // calls that could skip it.
        composer.endReplaceGroup()
        return layout
    }
}
