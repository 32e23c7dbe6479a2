// Uses internal members of the insets library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.google.accompanist.insets.RootWindowInsets
import com.google.accompanist.insets.ViewWindowInsetObserver

private class WindowInsetsObserverEffect(
    private val view: View,
    private val insets: RootWindowInsets,
    private val isImeIncluded: Boolean,
    private val isSystemBarsIncluded: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Creates an observer for the view and starts feeding the root insets, including the IME and
     * system bars as the flags say. It returns a disposal that stops the observer, so each effect
     * entry has exactly one matching stop.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult =
        ViewWindowInsetObserver(view)
            .apply { observeInto(insets, isImeIncluded, isSystemBarsIncluded) }
            .let { observer -> disposableEffectScope.onDispose { observer.stop() } }
}
