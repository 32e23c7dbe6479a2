/*
 * Full-width, medium-shaped button that calls onSubscriptionAction(false) on the model when
 * clicked and shows NotificationsButtonLabel fed from subscriptionAction.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.pelrafen.an4.ui.pushes.NotificationsModel
import com.pelrafen.an4.ui.pushes.NotificationsState
import com.pelrafen.an4.ui.utils.Loading

@Composable
internal fun NotificationsActionButtonContent(
	model: NotificationsModel,
  	state: NotificationsState,
  	subscriptionAction: State<String>
) = Button(
	onClick = { model.onSubscriptionAction(false) },
  	modifier = Modifier.fillMaxWidth(),
  	enabled = state.subscription !is Loading.Progress,
  	shape = MaterialTheme.shapes.medium
) {
	NotificationsButtonLabel(subscriptionAction = subscriptionAction)
}
