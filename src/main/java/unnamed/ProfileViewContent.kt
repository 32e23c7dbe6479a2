/*
 * Lays out the profile screen inside box constraints, choosing either a stacked scrolling column
 * or a two-pane row from the available width and height. The account section is shown in both
 * layouts and gets the state and action callback directly. The services section appears only once
 * the connection state is a success, and takes its items and click handlers from the model.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.main.AccountsAndDomains
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.main.ServicesView
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.main.MainAction
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.verticalScrollbar

internal class ProfileViewContent(
    private val state: MainState,
    private val onAction: (MainAction) -> Unit,
    private val model: MainModel,
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // Narrow screens stack the sections; wide screens place them side by side
        if (maxWidth < maxHeight * 1.41f) {
            // One scroll state drives both the scrollbar and the scroll modifier, so the bar
            // follows the real offset. It is remembered separately in each branch, so switching
            // layouts resets the scroll position.
            val scroll = rememberScrollState()
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Margin.spacing)
                    .verticalScrollbar(scroll)
                    .verticalScroll(scroll),
                verticalArrangement = Arrangement.spacedBy(Margin.spacing),
                horizontalAlignment = Alignment.Start,
            ) {
                AccountsAndDomains(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Margin.L),
                    state = state,
                    onAction = onAction
                )
                // While connecting is in any state other than success, only the account section
                // renders, in either layout.
                if (state.connecting is Loading.Success) {
                    ServicesView(
                        modifier = Modifier.fillMaxWidth(),
                        isEditMode = state.isEditMode,
                        loading = state.isServicesLoading,
                        items = model.menuItemsInProfile,
                        onFocusClick = model::onFocusClick,
                        onServiceClick = model::onServiceClick,
                        onSelectedChanged = model::onSelectedChanged,
                    )
                }
            }
        } else {
            Row(
                modifier = Modifier.padding(horizontal = Margin.spacing),
                horizontalArrangement = Arrangement.spacedBy(Margin.spacing),
                verticalAlignment = Alignment.Top,
            ) {
                // Both panes have weight 1f, so they split the row width evenly; without services,
                // this pane takes all the remaining width. It scrolls on its own, with no
                // scrollbar.
                AccountsAndDomains(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(vertical = Margin.spacing),
                    state = state,
                    onAction = onAction
                )
                if (state.connecting is Loading.Success) {
                    // Because this is remembered inside the condition, the services scroll
                    // position is dropped whenever connecting leaves the success state.
                    val scroll = rememberScrollState()
                    ServicesView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .verticalScrollbar(scroll)
                            .verticalScroll(scroll)
                            .padding(vertical = Margin.spacing),
                        isEditMode = state.isEditMode,
                        loading = state.isServicesLoading,
                        items = model.menuItemsInProfile,
                        onFocusClick = model::onFocusClick,
                        onServiceClick = model::onServiceClick,
                        onSelectedChanged = model::onSelectedChanged,
                    )
                }
            }
        }
    }
}
