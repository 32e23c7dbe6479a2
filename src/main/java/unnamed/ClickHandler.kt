package unnamed

import androidx.compose.runtime.MutableState

// The dismiss handler the list item's menu and the search dialogs remember: it closes what the flag opened.
// The kind tells the callers apart; every kind closes.
class ClickHandler(private val open: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        open.value = false
    }
}
