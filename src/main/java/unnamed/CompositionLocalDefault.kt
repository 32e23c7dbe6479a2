/*
 * Packs thirty zero-argument providers into one function class. Each companion field is an
 * instance with a fixed index, and invoke switches on that index to return a constant, build a
 * value, or fail. Callers pass a field wherever a () -> Any? is expected. The constructor is
 * private, so new instances can only be made inside this class. Indices 7, 9–15 and 21–24 call
 * noLocalProvidedFor, and index 25 calls composeRuntimeError; these fail instead of returning a
 * value.
 */
package unnamed

import androidx.compose.material.lightColors
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.ui.platform.noLocalProvidedFor

/**
 * Collapses a set of default-value lambdas into one class; each companion instance
 * returns one fixed value selected by [index].
 *
 * index encodes:
 * - trueDefault / falseDefault: the boolean constants
 * - lightColorsDefault: the default Material light colors
 * - unitDefaultOne/Two/Three: Unit
 * - nullDefaultOne..Seven: null
 * - the `...Local` entries: fail because no value was provided for that composition local
 * - composeRuntimeErrorProvider: fails with a compose runtime error
 * - oneFloatDefault: 1f
 * - dayOfMonthMessage / yearMessage / hoursMessage: fixed message strings
 */
class CompositionLocalDefault private constructor(
    private val index: Int
) : () -> Any? {
    /**
     * A when over Int is not checked for exhaustiveness, so else catches 29 and any other index.
     * Of the companion fields, only hoursMessage reaches it.
     */
    override fun invoke(): Any? = when (index) {
        0 -> true
        // lightColors() builds a new Colors object each time this index is invoked.
        1 -> lightColors()
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> null
        6 -> null
        // For example, autofillTreeLocal.invoke() reaches index 7 and fails with LocalAutofillTree
        // in its message, so the error names the local that had no provided value.
        7 -> noLocalProvidedFor("LocalAutofillTree")
        8 -> null
        9 -> noLocalProvidedFor("LocalClipboardManager")
        10 -> noLocalProvidedFor("LocalDensity")
        11 -> noLocalProvidedFor("LocalFocusManager")
        12 -> noLocalProvidedFor("LocalGraphicsContext")
        13 -> noLocalProvidedFor("LocalHapticFeedback")
        14 -> noLocalProvidedFor("LocalInputManager")
        15 -> noLocalProvidedFor("LocalLayoutDirection")
        16 -> null
        17 -> null
        18 -> false
        19 -> null
        20 -> null
        21 -> noLocalProvidedFor("LocalTextToolbar")
        22 -> noLocalProvidedFor("LocalUriHandler")
        23 -> noLocalProvidedFor("LocalViewConfiguration")
        24 -> noLocalProvidedFor("LocalWindowInfo")
        // Unlike the ...Local entries, this failure names no local. It signals that this default
        // provider was not expected to be called.
        25 -> composeRuntimeError("Unexpected call to default provider")
        26 -> 1f
        // Indices 27–29 return message text rather than a value for a local. Each string states a
        // bound on a date or time field.
        27 -> "day-of-month not in [1,31]"
        28 -> "year >= 1601"
        else -> "hours > 23"
    }

    companion object {
        /**
         * Field order follows index order. A new entry needs both a new field and a matching
         * branch in invoke, and two fields given the same index return the same value.
         */
        @JvmField val trueDefault = CompositionLocalDefault(0)
        @JvmField val lightColorsDefault = CompositionLocalDefault(1)
        @JvmField val unitDefaultOne = CompositionLocalDefault(2)
        @JvmField val unitDefaultTwo = CompositionLocalDefault(3)
        @JvmField val unitDefaultThree = CompositionLocalDefault(4)
        @JvmField val nullDefaultOne = CompositionLocalDefault(5)
        @JvmField val nullDefaultTwo = CompositionLocalDefault(6)
        @JvmField val autofillTreeLocal = CompositionLocalDefault(7)
        @JvmField val nullDefaultThree = CompositionLocalDefault(8)
        @JvmField val clipboardManagerLocal = CompositionLocalDefault(9)
        @JvmField val densityLocal = CompositionLocalDefault(10)
        @JvmField val focusManagerLocal = CompositionLocalDefault(11)
        @JvmField val graphicsContextLocal = CompositionLocalDefault(12)
        @JvmField val hapticFeedbackLocal = CompositionLocalDefault(13)
        @JvmField val inputManagerLocal = CompositionLocalDefault(14)
        @JvmField val layoutDirectionLocal = CompositionLocalDefault(15)
        @JvmField val nullDefaultFour = CompositionLocalDefault(16)
        @JvmField val nullDefaultFive = CompositionLocalDefault(17)
        @JvmField val falseDefault = CompositionLocalDefault(18)
        @JvmField val nullDefaultSix = CompositionLocalDefault(19)
        @JvmField val nullDefaultSeven = CompositionLocalDefault(20)
        @JvmField val textToolbarLocal = CompositionLocalDefault(21)
        @JvmField val uriHandlerLocal = CompositionLocalDefault(22)
        @JvmField val viewConfigurationLocal = CompositionLocalDefault(23)
        @JvmField val windowInfoLocal = CompositionLocalDefault(24)
        @JvmField val composeRuntimeErrorProvider = CompositionLocalDefault(25)
        @JvmField val oneFloatDefault = CompositionLocalDefault(26)
        @JvmField val dayOfMonthMessage = CompositionLocalDefault(27)
        @JvmField val yearMessage = CompositionLocalDefault(28)
        @JvmField val hoursMessage = CompositionLocalDefault(29)
    }
}
