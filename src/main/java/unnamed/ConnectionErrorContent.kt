package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.rounded.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.description
import com.pelrafen.an4.ui.utils.theme.Iconz

/**
 * Class includes schema and layout for composable to show error message
 *
 * @param loading state of error message
 *
 */
class ConnectionErrorContent(
    private val loading: Loading,
) {

    /**
     * Displays connection error message based on [ConnectionError.description]
     *
     */
    @Composable
    fun RowScope.Content() {
        // Null description because the icon is decorative; the text below carries the message.
        Icon(
            imageVector = Iconz.Error,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error,
        )
        Text(
            text = stringResource(
                ((loading as Loading.Error).error as ConnectionError).description()
            )
        )
    }
}
