package unnamed

import androidx.compose.runtime.MutableState
import com.pelrafen.an4.ui.main.MainState

// The dismiss of the profile's account removal dialog, written from its calls (ProfileContent,
// RemoveAccountDialogContent): the account waiting for removal is cleared, which closes the dialog.
class DismissDialogAction(private val state: MutableState<MainState.ListItem?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
