package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material.DefaultTextStyle as MaterialDefaultTextStyle
import androidx.compose.material3.Typography
import androidx.compose.material3.tokens.DefaultTextStyle as TokensDefaultTextStyle
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.PathComponent
import io.ktor.util.collections.ConcurrentSet
import io.ktor.util.date.getTimeMillis

/**
 * Single class collapsing a pile of one-line providers; each companion instance
 * returns one fixed value selected by [index].
 *
 * index encodes:
 * - mouseExtendProvider: "Mouse.onExtend"
 * - mouseExtendDragProvider: "Mouse.onExtendDrag"
 * - mouseStartProvider: "Mouse.onStart"
 * - touchDragStopProvider: "Touch.onDragStop"
 * - tapTextFieldProvider: "onTapTextField"
 * - tokenTextStyleProvider: the Material 3 tokens' default text style
 * - defaultTextStyleProvider: the Material default text style
 * - textSelectionColorsProvider: `TextSelectionColorsKt.b`
 * - snapshotObserverProvider: a started `SnapshotStateObserver`
 * - typographyProvider: default Material 3 `Typography`
 * - materialTypographyProvider: default Material `Typography`
 * - concurrentSetFirst/Second/Third/Fourth: a new ktor `ConcurrentSet`
 * - timeMillisProvider: the current time in milliseconds
 * - unitProvider: returns Unit
 * - groupComponentProvider: a new vector `GroupComponent`
 * - pathComponentProvider: a new vector `PathComponent`
 * - windowInsetsProvider: zero `WindowInsets`
 */
class DefaultValueProvider private constructor(
    private val index: Int
) : () -> Any? {
    /**
     * Any index outside 0..18, including 19, falls through to zero WindowInsets. Indices 8–14, 17
     * and 18 build a new object on every call, so callers never share one; the four ConcurrentSet
     * providers are separate instances only so each call site has its own.
     */
    override fun invoke(): Any? = when (index) {
        0 -> "Mouse.onExtend"
        1 -> "Mouse.onExtendDrag"
        2 -> "Mouse.onStart"
        3 -> "Touch.onDragStop"
        4 -> "onTapTextField"
        5 -> TokensDefaultTextStyle
        // Only the import alias tells 5 and 6 apart; swapping the aliases swaps the styles each
        // provider returns.
        6 -> MaterialDefaultTextStyle
        7 -> TextSelectionColorsKt.b
        // Started before it is returned, so the caller gets an observer that already tracks reads;
        // it is not stopped anywhere in this class.
        8 -> SnapshotStateObserver(TextSelectionMapper.INVOKE_ACTION).apply { start() }
        9 -> Typography()
        10 -> androidx.compose.material.Typography()
        11 -> ConcurrentSet()
        12 -> ConcurrentSet()
        13 -> ConcurrentSet()
        14 -> ConcurrentSet()
        // Evaluated at call time, so each invocation reads the clock again rather than returning a
        // cached value.
        15 -> getTimeMillis()
        16 -> Unit
        17 -> GroupComponent()
        18 -> PathComponent()
        else -> WindowInsets(0, 0, 0, 0)
    }

    /**
     * The constructor is private, so these twenty instances, one per index 0..19, are the only
     * ones that exist.
     */
    companion object {
        @JvmField val mouseExtendProvider = DefaultValueProvider(0)
        @JvmField val mouseExtendDragProvider = DefaultValueProvider(1)
        @JvmField val mouseStartProvider = DefaultValueProvider(2)
        @JvmField val touchDragStopProvider = DefaultValueProvider(3)
        @JvmField val tapTextFieldProvider = DefaultValueProvider(4)
        @JvmField val tokenTextStyleProvider = DefaultValueProvider(5)
        @JvmField val defaultTextStyleProvider = DefaultValueProvider(6)
        @JvmField val textSelectionColorsProvider = DefaultValueProvider(7)
        @JvmField val snapshotObserverProvider = DefaultValueProvider(8)
        @JvmField val typographyProvider = DefaultValueProvider(9)
        @JvmField val materialTypographyProvider = DefaultValueProvider(10)
        @JvmField val concurrentSetFirst = DefaultValueProvider(11)
        @JvmField val concurrentSetSecond = DefaultValueProvider(12)
        @JvmField val concurrentSetThird = DefaultValueProvider(13)
        @JvmField val concurrentSetFourth = DefaultValueProvider(14)
        @JvmField val timeMillisProvider = DefaultValueProvider(15)
        @JvmField val unitProvider = DefaultValueProvider(16)
        @JvmField val groupComponentProvider = DefaultValueProvider(17)
        @JvmField val pathComponentProvider = DefaultValueProvider(18)
        @JvmField val windowInsetsProvider = DefaultValueProvider(19)
    }
}
