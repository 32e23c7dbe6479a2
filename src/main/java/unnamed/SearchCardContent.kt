/*
 * Renders a full-width search view bound to the string query state. Its height and horizontal
 * margin come from theme tokens, and the view itself is not clickable.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.SearchView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable()
public fun ColumnScope.SearchCardContent(onClose: () -> Unit, state: MutableState<String>) {
  // Each callback is remembered, so recomposition reuses the same instances. Only the close
  // handler is keyed, on onClose, so it is rebuilt when a new onClose arrives.
  SearchView(modifier = Modifier.fillMaxWidth().height(Size.s).padding(horizontal = Margin.m), query = state.value, clickable = false, activateState = remember { EmptyClickLambda(0) }, onValueChanged = remember { MutableStateHandler(state, 28) }, closeClick = remember(onClose) { ClearQueryLambda(onClose, state) })
}
