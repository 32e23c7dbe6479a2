/*
 * Saves an account's push subscription choice. It then sets the screen state's subscription to
 * Success or Empty and records the change in analytics.
 */
package unnamed

import com.pelrafen.an4.ui.pushes.NotificationsModel
import com.pelrafen.an4.ui.utils.Loading

class SubscriptionStateLambda(
    private val model: NotificationsModel,
    private val subscribed: Boolean,
) : suspend (Long) -> Unit {
    override suspend fun invoke(accountId: Long) {
        model.saveSubscriptionState(accountId, subscribed)
        // If the current state is null, the state stays null.
        model._state.value = model.state.value?.copy(
            subscription = if (subscribed) Loading.Success() else Loading.Empty
        )
        model.analytics.uiAction("Pushes", "changed subscription: $subscribed")
    }
}
