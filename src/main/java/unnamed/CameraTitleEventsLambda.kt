/*
 * Shows a camera title that, when tapped, opens a dropdown of event search types and passes the
 * chosen type to onSelected. The remembered expanded flag survives recomposition and is shared
 * with CameraTitleEventsDropdown, which draws the menu.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelrafen.an3.model.SearchType
import com.pelrafen.an4.ui.cameraEvents.EventTypeIcons
import com.pelrafen.an4.ui.cameraEvents.EventTypeNames

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CameraTitleEventsLambda(
    types: Set<SearchType>,
    title: String,
    searchType: SearchType,
    onSelected: (SearchType) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    val drawables = EventTypeIcons()
    val names = EventTypeNames()
    // A click opens the menu only if there is at least one type to offer, so an empty set keeps it
    // closed. The lambda is rebuilt only when types changes.
    val onClick = remember(types) { { if (types.isNotEmpty()) expanded.value = true } }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = Modifier.clickable(onClick = onClick),
    ) {
        CameraTitleEventsDropdown(title, names, searchType, expanded, types, onSelected, drawables)
    }
}
