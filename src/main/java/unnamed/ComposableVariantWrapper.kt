/*
 * Wraps a composable lambda as a function taking a Composer and flags, and picks how to run it by
 * variant. Variant 0 calls the content directly, with trace markers and skipping. Variant 1 hands
 * it to LazySaveableStateHolderProvider, and any other variant hands it to LookaheadScope. Both of
 * those get the stored changed flags with bit 0 set.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.LookaheadScope

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class ComposableVariantWrapper(
    val changed: Int,
    val variant: Int,
    val content: Function3<Any?, Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (variant) {
            0 ->
                if ((flags and 0b1011 != 0b0010 || !composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -170696743,
                            flags,
                            -1,
                            "androidx.compose.material.BottomSheetScaffoldLayout.<anonymous>.<anonymous>.<anonymous> (BottomSheetScaffold.kt:693)"
                        )
                    }
                    // The stored changed value is passed as the content's first argument, and its
                    // own flags are zero.
                    content.invoke(changed, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            1 -> LazySaveableStateHolderProvider(content, composer, updateChangedFlags(changed or 0b0001))
            else -> LookaheadScope(content, composer, updateChangedFlags(changed or 0b0001))
        }
    }
}
