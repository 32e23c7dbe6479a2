/*
 * Switches a toolbar slot between a search icon and a search field that edits caller-owned text. A
 * remembered flag decides which one shows. Tapping the icon sets the flag, and closing the field
 * clears the text and resets it.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment

import com.pelrafen.an4.ui.utils.SearchView

@Composable
internal fun RowScope.ToolbarSearchComposable(searchText: MutableState<String>) {
    // Visibility is kept locally with remember, so it is false again whenever this composable
    // re-enters composition. The text lives in the caller's state and is kept.
    val isSearchVisible = remember { mutableStateOf(false) }

    if (isSearchVisible.value) {
        SearchView(
            value = searchText.value,
            shouldShowClearButton = true,
            onSearchClick = { },
            onValueChange = {
                searchText.value = it
            },
            onCloseClick = {
                searchText.value = ""
                isSearchVisible.value = false
            },
        )
    } else {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            IconButton(
                onClick = {
                    isSearchVisible.value = true
                },
            ) {
                Icon(Icons.Outlined.Search, contentDescription = "search icon")
            }
        }
    }
}
