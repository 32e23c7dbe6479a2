/*
 * Draws one dashboard entry as a padded, full-width column. It shows the title in the primary
 * colour, an optional description, and a row with the tags and the language, each passed to
 * TagIcon with its own icon. The content is invoked from inside a caller's Column and nests its
 * own Column there.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.Label
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.cloud.dashboards.Dashboard
import com.pelrafen.an4.ui.dashboards.dashboards_list.TagIcon
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin

class DashboardItemContent(private val dashboard: Dashboard) {

    /**
     * Declared as a ColumnScope extension, so only callers holding a ColumnScope can invoke it,
     * though the body never uses that receiver.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .padding(Margin.m)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = dashboard.title,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge,
            )
            // This small gap follows the title even when the description is skipped, so an empty
            // description still leaves this gap plus the medium one below.
            Spacer(modifier = Modifier.size(Margin.t))
            // An empty description adds no text at all, rather than an empty line.
            if (dashboard.description.isNotEmpty()) {
                Text(
                    text = dashboard.description,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
            Spacer(modifier = Modifier.size(Margin.m))
            // Both icons are aligned to the top of the row.
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                TagIcon(Iconz.Label, dashboard.tags)
                // The large spacer keeps the tags group apart from the language group.
                Spacer(Modifier.size(Margin.l))
                TagIcon(Iconz.Language, dashboard.lang)
            }
        }
    }
}
