/*
 * Shows connection buttons inside a column while a connection attempt is pending or has failed,
 * centering each button with ColumnScope.align. Every click sends a MainAction to model.onAction,
 * and any other connecting state draws nothing.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.main.MainAction
import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.utils.Loading

@Composable
fun ColumnScope.ProfileEmptyContent(state: MainState, model: MainModel) {
    // Branches on which Loading subtype state.connecting holds.
    when (state.connecting) {
        is Loading.Error -> {
            // After an error the user can either cancel or retry, so both buttons are stacked.
            Button(
                onClick = { model.onAction(MainAction.OnCancelConnect) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = { Text(text = stringResource(R.string.cancel)) }
            )
            // The retry passes false and the serviceEnabled value from the state this composition
            // received.
            Button(
                onClick = { model.onAction(MainAction.OnConnectButtonClick(false, state.serviceEnabled)) },
                modifier = Modifier.align(Alignment.CenterHorizontally),
                content = { Text(text = stringResource(R.string.reconnect)) }
            )
        }

        is Loading.Progress -> {
            // Only cancel is offered while the attempt is still running.
            Button(
                onClick = { model.onAction(MainAction.OnCancelConnect) },
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.CenterHorizontally),
                content = { Text(text = stringResource(R.string.cancel)) }
            )
        }

        else -> {}
    }
}
