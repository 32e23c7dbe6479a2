/*
 * Renders a services section whose layout is chosen by a Boolean that turns reordering on or off.
 * With reordering on, it shows a hint above a drag-and-drop list, and the move and end callbacks
 * go straight from the caller to that list. With reordering off, it lists each service as a
 * clickable row. When there are no services, it adds an empty view whose add button passes true to
 * emptyContent.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.main.NavItemRow
import com.pelrafen.an4.ui.utils.DragDropList
import com.pelrafen.an4.ui.utils.EmptyView
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

class ServicesAnimatedContent(
    val services: List<NavTarget>,
    val onDragMove: (Int, Int) -> Unit,
    val onDragEnd: (Int, Int) -> Unit,
    val emptyContent: (Boolean) -> Unit
) : @Composable AnimatedContentScope.(Boolean) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        isReorderingMode: Boolean,
    ) {
        // The Boolean is the animated content's target state, so changing it swaps between these
        // two layouts.
        if (isReorderingMode) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.dragndrop_hint),
                    style = MaterialTheme.typography.bodySmall,
                )
                // The height is fixed at one Size.m per service, so four services take four times
                // Size.m. The list gets the items, both drag callbacks, a key function and a row
                // renderer, in that order. The key function is remembered per services list and
                // maps an item to its indexOf position, so equal items share the index of the
                // first match. Rows here are inactive and ignore clicks.
                DragDropList(
                    modifier = Modifier.height(Size.m * services.size),
                    services,
                    onDragMove,
                    onDragEnd,
                    remember(services) {
                        { _: Int, item: NavTarget -> services.indexOf(item) }
                    },
                    { item: NavTarget, _: Boolean ->
                        NavItemRow(
                            target = item,
                            isActive = false,
                            onClick = {},
                        )
                    }
                )
            }

        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Margin.s),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each row's click lambda is remembered per service, so it is rebuilt only when
                // that service changes.
                services.forEach { service ->
                    NavItemRow(
                        target = service,
                        onClick = remember(service) { { service.onClick() } },
                    )
                }

                if (services.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        EmptyView(
                            title = stringResource(R.string.no_services_added),
                        ) {
                            // Pressing add calls emptyContent with true, and the icon has no
                            // content description.
                            IconButton(onClick = { emptyContent(true) }) {
                                Icon(Icons.Default.Add, contentDescription = null)
                            }
                        }
                    }
                }
            }
        }
    }

}
