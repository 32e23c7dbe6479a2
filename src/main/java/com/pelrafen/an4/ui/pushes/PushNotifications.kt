/*
 * Builds the push-notifications screen: PushNotifications gets NotificationsModel from the app
 * component, starts it, and passes its LiveData state to NotificationsScreen. TestSubscription
 * turns the test-push Loading state into an icon, tint and text. When that state becomes Success,
 * it posts a local confirmation notification unless the state is silent. SubscriptionState shows
 * the subscription result inside a full-width card.
 */
package com.pelrafen.an4.ui.pushes

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.icons.rounded.NotificationsOff
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.MaterialColors
import com.pelrafen.an4.ui.utils.Toolbar
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz
import com.pelrafen.an4.utils.FcmService

/**
 * Callers must make sure the device runs Android 13 or later before showing this screen.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
@Composable
fun PushNotifications() {
    // The factory runs only when no NotificationsModel is stored yet for the current owner;
    // afterwards the same instance is returned across recompositions and configuration changes.
    val model = viewModel<NotificationsModel>(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return App.component.notificationsModel() as T
            }
        }
    )
    // Until the LiveData emits, the screen renders a default NotificationsState, with both loads
    // Idle and silent false.
    val state = model.state.observeAsState(initial = NotificationsState()).value
    // Keyed on Unit, so start() runs once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit, block = { model.start() })
    Scaffold(
        topBar = { Toolbar(title = stringResource(R.string.notifications)) },
        content = { NotificationsScreen(state, model, it) }
    )
}

@Composable
fun SubscriptionState(result: Loading) {
    Card(modifier = Modifier.fillMaxWidth()) {
        SubscriptionCardContent(result)
    }
}

// Shows a local notification confirming that the test push arrived
private fun showNotification(context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val builder = NotificationCompat.Builder(context, FcmService.CHANNEL_STR_ID)
        .setSmallIcon(R.drawable.splash)
        .setGroup(FcmService.GROUP_STR_ID)
        .setAutoCancel(true)
        .setContentTitle(context.getString(R.string.test_push_received))
        .setContentText(context.getString(R.string.subscribed_message))
    // Fixed id 0, so a newer confirmation replaces the previous one instead of stacking.
    manager.notify(0, builder.build())
}

@Composable
fun TestSubscription(state: NotificationsState) {
    val loading = state.test
    val color = when (loading) {
        is Loading.Success -> MaterialColors.green_700
        is Loading.Error -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.colorScheme.onBackground
    }
    // Idle and Error both fall to the muted-bell icon; only the tint tells an error apart.
    val icon = when (loading) {
        is Loading.Success -> iconz.CheckCircle
        is Loading.Progress -> iconz.MoreHoriz
        is Loading.Progress -> when (loading.progress) {
            0f -> iconz.NotificationsOff
            else -> iconz.MoreHoriz
        }
        else -> iconz.NotificationsOff
    }
    // Idle yields an empty string, so the row then shows only the icon.
    val text = when (loading) {
        is Loading.Success -> stringResource(id = R.string.test_push_received)
        is Loading.Progress -> stringResource(id = R.string.loading)
        is Loading.Progress -> when (loading.progress) {
            0f -> ""
            else -> stringResource(id = R.string.test_push_requested)
        }
        is Loading.Error -> stringResource(id = R.string.test_push_request_error)
        else -> ""
    }
    val context = LocalContext.current
    // Re-runs whenever the test Loading value changes; silent is read from the state captured when
    // the effect launched, so toggling silent alone posts nothing.
    LaunchedEffect(loading) {
        when (loading) {
            is Loading.Success -> if (!state.silent) showNotification(context)
            else -> {}
        }
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(Margin.l),
            tint = animateColorAsState(targetValue = color).value,
        )
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
