/*
 * Lays out the inside of a row-shaped button: an icon, a gap, a column holding a one-line label
 * and an optional smaller supporting line, then a weighted spacer that pushes any trailing content
 * to the row's end.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.pelrafen.an4.ui.utils.theme.Margin

class AccountActionButtonContent(
	val icon: ImageVector,
	val trailingContent: (@Composable () -> Unit)?,
	val label: String,
	val supportingText: String
) {

	@Composable
	fun invoke(p1: RowScope) {
		// A null content description marks the icon as decorative, so accessibility reads only the
		// texts.
		Icon(
			imageVector = icon,
			contentDescription = null
		)
		Spacer(modifier = Modifier.size(Margin.mx))
		Column(
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			Text(label, maxLines = 1)
			// An empty supporting text drops the second line entirely.
			if (supportingText.isNotEmpty()) {
				Text(
					text = supportingText,
					maxLines = 1,
					style = MaterialTheme.typography.bodySmall
				)
			}
		}
		// weight only exists inside RowScope, hence with(p1); it takes all leftover width.
		Spacer(modifier = with(p1) { Modifier.weight(1f) })
		trailingContent?.invoke()
	}
}
