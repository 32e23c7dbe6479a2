/*
 * Shows one permissionStateView per permission in the given state, each start-aligned in the
 * column with a minimum width of Size.h2. After the list comes a Button whose click handler is an
 * ExternalIntents built from the context with configuration 1.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.permissionStateView
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

class PermissionsEmptyView(
    private val permissionsState: MultiplePermissionsState,
    private val context: Context,
) {

    @OptIn(ExperimentalPermissionsApi::class)
    @Composable
    operator fun ColumnScope.invoke() {
        permissionsState.permissions.forEach { perm ->
            permissionStateView(
                modifier = Modifier
                    .widthIn(min = Size.h2)
                    .align(Alignment.Start),
                permissionState = perm
            )
        }

        // remember keyed on context rebuilds the handler only when the context changes, so
        // recompositions reuse the same onClick instance.
        val onClick = remember(context) { ExternalIntents(context = context, configuration = 1) }
        Button(onClick = onClick) {

        }
    }
}
