/*
 * Renders one table cell. Row 0 is the header, showing the column name in white semibold text up
 * to two lines. Every other row maps to a data row. A value starting with "http" is shown through
 * TableCellImage, otherwise as single-line text aligned to the start.
 */
package unnamed

import com.pelrafen.an4.ui.dashboards.widgets.tables.TableCellImage
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.pelrafen.an4.ui.dashboards.widgets.tables.TableState
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun TableCellContent(
    tableState: TableState,
    boxScope: BoxScope,
    columnIndex: Int,
    rowIndex: Int
) {
    if (rowIndex == 0) {
        Text(
            modifier = Modifier.padding(horizontal = Margin.s, vertical = Margin.s),
            text = tableState.columns[columnIndex],
            color = Color.White,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    } else {
        // The header takes row 0, so data rows are shifted by one. For example, rowIndex 3 reads
        // rows[2]. A null cell becomes empty text.
        val text = tableState.rows[rowIndex - 1][columnIndex] ?: ""
        // Only the prefix is tested, so any value beginning with "http", including "https" links,
        // goes to the image path.
        if (text.startsWith("http")) TableCellImage(boxScope, text) else Text(
            modifier = with(boxScope) {
                Modifier.padding(horizontal = Margin.s, vertical = Margin.t)
                    .align(Alignment.CenterStart)
            },
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
