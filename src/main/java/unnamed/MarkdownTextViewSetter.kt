/*
 * One callback with two modes, chosen by the constructor used. In one mode it renders markdown
 * into a TextView; in the other it installs page-scroll accessibility actions on a pager's
 * semantics. The mode is stored as an integer. The other three fields hold different kinds of
 * objects in each mode and are cast back in invoke. The receiver passed to invoke must match the
 * mode, either a TextView or a SemanticsPropertyReceiver, or the cast fails.
 */
package unnamed

import android.widget.TextView
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import io.noties.markwon.Markwon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MarkdownTextViewSetter : (Any?) -> Unit {
    internal constructor(markwon: Markwon, markdown: String, noMovement: Boolean) {
        // Mode 0: markwon and markdown hold the Markwon instance and the text. When noMovement is
        // true, the view's movement method is cleared after rendering.
        this.setBackgroundFsm = 0
        this.markwon = markwon
        this.markdown = markdown
        this.noMovement = noMovement
    }

    // Pager semantics mode: the flag tells whether the pager is vertical
    internal constructor(onUpKey: Boolean, onDownKey: PagerState, isLeftKey: CoroutineScope) {
        // Mode 1 reuses the fields: noMovement holds the flag, markwon the pager state and
        // markdown the coroutine scope.
        this.setBackgroundFsm = 1
        this.noMovement = onUpKey
        this.markwon = onDownKey
        this.markdown = isLeftKey
    }

    public override fun invoke(receiver: Any?) {
        when (this.setBackgroundFsm) {
            0 -> {
                val v = receiver as TextView
                (this.markwon as Markwon).setMarkdown(v, this.markdown as String)
                if (this.noMovement) {
                    v.movementMethod = null
                }
            }
            else -> {
                val semanticsReceiver = receiver as SemanticsPropertyReceiver
                val state = this.markwon as PagerState
                val scope = this.markdown as CoroutineScope
                if (this.noMovement) {
                    // Vertical pagers get page-up and page-down actions. From page 3, up scrolls
                    // to page 2 and down scrolls to page 4.
                    semanticsReceiver.pageUp {
                        scope.launch {
                            state.animateScrollToPage(
                                page = state.currentPage - 1
                            )
                        }
                        // Each action reports itself as handled at once; the scroll runs later in
                        // the given scope.
                        return@pageUp true
                    }
                    semanticsReceiver.pageDown {
                        scope.launch {
                            state.animateScrollToPage(
                                page = state.currentPage + 1
                            )
                        }
                        return@pageDown true
                    }
                } else {
                    semanticsReceiver.pageLeft {
                        scope.launch {
                            // Horizontal actions check the bound inside the coroutine. On page 0,
                            // a left action still launches but does not scroll.
                            if(state.canScrollBackward) {
                                state.animateScrollToPage(
                                    page = state.currentPage - 1
                                )
                            }
                        }
                        return@pageLeft true
                    }
                    semanticsReceiver.pageRight {
                        scope.launch {
                            if(state.canScrollForward) {
                                state.animateScrollToPage(
                                    page = state.currentPage + 1
                                )
                            }
                        }
                        return@pageRight true
                    }
                }
            }
        }
    }

    private val setBackgroundFsm: Int

    private val markwon: Any

    private val markdown: Any

    private val noMovement: Boolean
}
