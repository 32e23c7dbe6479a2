/*
 * Captures every argument of an accompanist Pager call and, when invoked as a composable, forwards
 * them all unchanged to Pager.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.google.accompanist.pager.Pager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState

class PagerContent(val pageCount: Int, val modifier: Modifier, val state: PagerState, val reverseLayout: Boolean, val itemSpacing: Dp, val userScrollEnabled: Boolean, val flingBehavior: FlingBehavior, val key: ((Int) -> Any)?, val contentPadding: PaddingValues, val pageSpacingEnabled: Boolean, val verticalAlignment: Alignment.Vertical, val horizontalAlignment: Alignment.Horizontal, val pageContent: @Composable PagerScope.(Int) -> Unit) {
    /**
     * Must be called from composition and adds no state of its own.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match Pager's signature. reverseLayout,
        // userScrollEnabled and pageSpacingEnabled are all Boolean, so swapping any two would
        // still compile.
        Pager(
            this.pageCount,
            this.modifier,
            this.state,
            this.reverseLayout,
            this.itemSpacing,
            this.userScrollEnabled,
            this.flingBehavior,
            this.key,
            this.contentPadding,
            this.pageSpacingEnabled,
            this.verticalAlignment,
            this.horizontalAlignment,
            this.pageContent
        )
    }
}
