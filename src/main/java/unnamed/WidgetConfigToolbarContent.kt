/*
 * Fills a toolbar row that switches between a search field and a search menu item, driven by the
 * shared searchVisible state. Tapping the item sets the state to true. The SearchView shows
 * state.search, requests focus and passes edits and close to callbacks built from model.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.pelrafen.an4.ui.utils.MenuItem
import com.pelrafen.an4.ui.utils.SearchView
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.widget_config.WidgetConfigModel
import com.pelrafen.an4.ui.widget_config.WidgetConfigState

class WidgetConfigToolbarContent(
    private val state: WidgetConfigState,
    private val model: WidgetConfigModel,
    private val searchVisible: MutableState<Boolean>
) {

    /**
     * This is an extension on RowScope, so it can only be called where a RowScope receiver is in
     * scope.
     */
    @Composable
    operator fun RowScope.invoke() {

        // Reading searchVisible.value here means any change to it recomposes this content and
        // swaps the two branches.
        if (searchVisible.value) {
            // remember keyed on model keeps the same filter and close callbacks across
            // recompositions until model changes. Only onClose changes visibility here.
            SearchView(
                value = state.search,
                requestFocus = true,
                showCloseIcon = { true },
                onValueChange = remember(model) { WidgetConfigCallback(0, model) },
                onClose = remember(model) { ModelStateAction(11, model, searchVisible) }
            )
        } else MenuItem(
            modifier = Modifier.testTag("search"),
            imageVector = Iconz.Search, onClick = {
                searchVisible.value = true
            }
        )
    }
}
