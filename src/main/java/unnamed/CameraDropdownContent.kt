/*
 * Renders a vertical list of camera entries for a dropdown, marking the entry whose id matches the
 * current selection. The caller's onSelect hears about a tap only when it picks a different entry,
 * and the caller's expandedState is set to false after every tap, which closes the dropdown.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource

import com.pelrafen.an3.model.CamerasContainer
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun ColumnScope.CameraDropdownContent(
    cameras: List<CamerasContainer>,
    selectedContainer: CamerasContainer?,
    onSelect: (CamerasContainer) -> Unit,
    expandedState: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Margin.s),
        horizontalAlignment = Alignment.Start
    ) {
        cameras.forEach { item ->
            val isSelected = item.id() == selectedContainer?.id()
            ListItemPro(
                title = if (item.id().isEmpty()) stringResource(R.string.all_cameras) else item.name!!,
                isSelected = isSelected,
                leadingContent = {
                    Icon(imageVector = Icons.Default.Star, contentDescription = item.name)
                },
                trailingContent = {
                    Text(text = item.id())
                },
                onSelect = {
                    if (!isSelected) onSelect(item)
                    expandedState.value = false
                },
            )
        }
    }
}
