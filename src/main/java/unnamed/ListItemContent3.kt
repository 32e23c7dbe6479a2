package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ListItemColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.leadingContentEndPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * ListItem leading content slot.
 *
 * @param colors supplies the leading icon color provided to the content.
 * @param content the content to be placed in the leading slot.
 */
@Composable
fun ListItemContent3(
	colors: ListItemColors,
	content: @Composable () -> Unit,
) =
	Box(
		modifier = Modifier.padding(end = leadingContentEndPadding),
		contentAlignment = Alignment.TopStart,
	) {
		// enabled is fixed to true, so the color given to content never follows a disabled item
		// state.
		val leadingIconColor = colors.leadingIconColor(enabled = true)
		// Icons inside content read the color from LocalContentColor instead of taking it as a
		// parameter.
		CompositionLocalProvider(
			LocalContentColor provides leadingIconColor,
			content = content,
		)
	}
