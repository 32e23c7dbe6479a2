/*
 * The push screen shows the subscription's state, a button that toggles it, the test push state
 * and a button that asks for a test push. Each button calls NotificationsModel and is disabled
 * while its own Loading is Progress, so no second request of that kind starts while one runs. The
 * subscription state and the test state are separate, so a running test does not block the
 * subscribe button. SubscriptionCardContent turns a subscription Loading into an icon and a line.
 */
package com.pelrafen.an4.ui.pushes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.MoreHoriz
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.NotificationsOff
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.iconz

// The push screen's body and its subscription card, written from PushNotifications, their caller.

/** Subscription card, the subscribe/unsubscribe button, the test push line and its button. */
@Composable
fun NotificationsScreen(state: NotificationsState, model: NotificationsModel, padding: PaddingValues) {
    // The caller's padding is applied first and the margin inside it, so the content clears the
    // bars and still keeps its own gap.
    Column(
        modifier = Modifier.padding(padding).padding(Margin.m),
        verticalArrangement = Arrangement.spacedBy(Margin.m),
    ) {
        SubscriptionState(state.subscription)
        // The model decides whether to subscribe or unsubscribe; the view only reports the tap.
        Button(
            onClick = { model.changeSubscriptionState() },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.subscription !is Loading.Progress,
        ) {
            // Only Success counts as subscribed, so Empty, errors and every other state offer to
            // subscribe.
            Text(stringResource(if (state.subscription is Loading.Success) R.string.unsubscribe else R.string.subscribe))
        }
        TestSubscription(state)
        // This button is enabled by state.test, not by the subscription, so a test can be asked
        // for while subscribing runs.
        OutlinedButton(
            onClick = { model.requestTestPush(false) },
            modifier = Modifier.fillMaxWidth(),
            enabled = state.test !is Loading.Progress,
        ) {
            Text(stringResource(R.string.send_test_push))
        }
    }
}

/** Icon and line for the subscription: subscribed, unsubscribed, or waiting. */
@Composable
fun SubscriptionCardContent(result: Loading) {
    Row(
        modifier = Modifier.padding(Margin.m),
        horizontalArrangement = Arrangement.spacedBy(Margin.s),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The else branch takes every Loading other than Success and Progress, so a failed
        // subscription reads as unsubscribed.
        val (icon, text) = when (result) {
            is Loading.Success -> iconz.Notifications to stringResource(R.string.subscribed_message)
            is Loading.Progress -> iconz.MoreHoriz to stringResource(R.string.loading)
            else -> iconz.NotificationsOff to stringResource(R.string.unsubscribed_message)
        }
        // The icon has no content description, so the text carries the meaning for screen readers.
        Icon(imageVector = icon, contentDescription = null)
        Text(text = text)
    }
}
