/*
 * Drives the push notification screen by keeping a NotificationsState whose subscription and test
 * fields each hold a Loading value. The network actions (subscribe, unsubscribe, clear, test push,
 * snooze, loading the stored flag) each start from clientProvider.getLast() and run in
 * viewModelScope, so their results reach state asynchronously. start() reads the stored per-server
 * subscription flag and sends a silent test push. changeSubscriptionState toggles the subscription
 * from the current state, and testPushReceived settles both fields and stores the flag through
 * saveSubscriptionState.
 */
package com.pelrafen.an4.ui.pushes

import androidx.lifecycle.viewModelScope
import com.pelrafen.an3.model.push.PushRegistration
import com.pelrafen.an3.utils.Analytics
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.ViewModelBase
import com.pelrafen.an4.utils.Prefs
import com.pelrafen.an4.utils.app_settings.Features
import com.pelrafen.an4.utils.network.ClientProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.NotificationsErrorLambda
import unnamed.PushClearCoroutine
import unnamed.pushTestSender
import unnamed.snoozePushLambda
import unnamed.SubscriptionStateLambda

class NotificationsModel @Inject constructor(
   private val clientProvider: ClientProvider,
   private val features: Features,
   val prefs: Prefs,
   val analytics: Analytics,
) : ViewModelBase<NotificationsState>() {

   init {
      // The state starts non-null so that every later state.value?.copy call has something to
      // copy; on a null value those copies would yield null and drop each update.
      _state.value = NotificationsState()
   }

   fun changeSubscriptionState() {
      val current = state.value?.subscription
      // Only Success counts as subscribed, so Empty, Progress or Error all lead to a subscribe
      // attempt; after a failed subscribe (Error), tapping again retries subscribe rather than
      // unsubscribing.
      val shouldSubscribe = current !is Loading.Success

      val serverIdFlow = if (shouldSubscribe) subscribe() else unsubscribe()

      // Progress is set after the direction is chosen, because the choice reads the previous
      // subscription value.
      _state.value = state.value?.copy(subscription = Loading.Progress())

      serverIdFlow
         // The flag is stored per server id, so each emitted server keeps its own subscription
         // flag; the state follows and the change is reported.
         .onEach(SubscriptionStateLambda(this, shouldSubscribe))
         .catch { _state.value = state.value?.copy(subscription = Loading.Error(error = it)) }
         .launchIn(viewModelScope)
   }

   // Registers the push token on the current server and emits the server id
   private fun subscribe(): Flow<Long> =
      clientProvider.getLast()
         .map {
            // The registration carries the server, the stored push token and a fixed package
            // string.
            val registration = PushRegistration(it.server, prefs.pushToken, "com.pelrafen.an3")
            it.pushes().register(registration)
            it.server.id
         }
         .onEach { serverId -> Timber.tag("PushNotification").v("subscribed; id=$serverId") }
         .catch {
            Timber.tag("PushNotification").w(it, ".catch subscribe")
            // Rethrown after logging so that the catch in changeSubscriptionState turns the
            // failure into Loading.Error.
            throw it
         }

   // Unregisters the push token on the current server and emits the server id
   private fun unsubscribe(): Flow<Long> {
      _state.value = state.value?.copy(subscription = Loading.Progress())
      return clientProvider.getLast()
         .map {
            val token = prefs.pushToken
            // An empty token throws IllegalStateException before unregister is called, so the flow
            // fails and the subscription ends as Loading.Error.
            check(token.isNotEmpty()) { "empty PushToken" }
            it.pushes().unregister(token)
            it.server.id
         }
         .onEach { serverId -> Timber.tag("PushNotification").v("unsubscribed; id=$serverId") }
         .catch {
            Timber.tag("PushNotification").w(it, ".catch unsubscribe")
            throw it
         }
   }

   fun saveSubscriptionState(serverId: Long, isSubscribed: Boolean) {
      viewModelScope.launch(Dispatchers.IO) {
         // Reads the server's feature record and writes it back on the IO dispatcher with only the
         // push flag changed.
         features.put(features.get(serverId).copy(pushSubscribtionState = isSubscribed))
      }
   }

   fun clear(eventId: String?) {
      clientProvider.getLast()
         .onEach {
            val serverId = it.server.id
            Timber.tag("PushNotification").v("onEach clear it:$it; id=$serverId")
            // With a null eventId nothing is cleared, but the flow still logs and completes.
            eventId?.let { id -> PushClearCoroutine(id)(it) }
         }
         .onCompletion {
            Timber.tag("PushNotification").v("onCompletion clear; id=$eventId")
         }
         .catch {
            Timber.tag("PushNotification").w(it, ".catch clear; id=$eventId")
         }
         .launchIn(viewModelScope)
   }

   fun requestTestPush(silent: Boolean = true) {
      analytics.uiAction("Pushes", "request test push")

      // silent is kept in state so that testPushReceived can decide whether to show the result.
      _state.value = state.value?.copy(silent = silent)
      if (!silent) {
         // Only a visible test shows Progress; a silent one leaves the test field as it is.
         _state.value = state.value?.copy(test = Loading.Progress())
      }

      clientProvider.getLast()
         .onEach {
            pushTestSender(it)
         }
         .onEach {
            Timber.tag("PushNotification").v("onEach sendTestPush it:$it")
            // Only a pending Progress is reset, to Empty after the send; an existing Success or
            // Error stays until testPushReceived updates it.
            if (state.value?.test is Loading.Progress) {
               _state.value = state.value?.copy(test = Loading.Empty)
            }
         }
         .catch {
            Timber.tag("PushNotification").w(it, ".catch sendTestPush")
            // Passes the collector, the error and the silent flag to NotificationsErrorLambda.
            NotificationsErrorLambda(this@NotificationsModel, silent)(this, it)
         }
         .launchIn(viewModelScope)
   }

   fun snooze(from: Long, to: Long) {
      // The label carries the span to - from, so from 1000 to 4600 reports "snooze for 3600".
      analytics.uiAction("Pushes", "snooze for ${to - from}")
      clientProvider.getLast()
         .onEach {
            it.snoozePushLambda(from, to)
            Timber.tag("PushSnooze").v("onEach; id: ${it.server.id}; success ${from} - ${to}")
         }
         .onCompletion {
            Timber.tag("PushSnooze").v("onCompletion")
         }
         .catch {
            // This catch handles failures from snoozePushLambda, and the second catch covers the
            // onEach placed after it.
            Timber.tag("PushSnooze").w(it, "$it")
         }
         .onEach { Timber.tag("PushSnooze").v("done") }
         .catch {
            Timber.tag("PushSnooze").w(it, "$it")
         }
         .launchIn(viewModelScope)
   }

   fun start() {
      // A silent test runs on every start, so the test field does not show progress.
      requestTestPush(true)

      clientProvider.getLast()
         .map { features.get(it.server.id).pushSubscribtionState }
         .onEach { subscribed ->
            val loading = if (subscribed) Loading.Success() else Loading.Empty
            // A stored false maps to Empty and true to Success, which is the value
            // changeSubscriptionState reads next.
            _state.value = state.value?.copy(subscription = loading)
         }
         .catch { Timber.tag("PushNotification").w(it, ".catch start") }
         .launchIn(viewModelScope)

      analytics.screenShown("Pushes")
   }

   fun testPushReceived(serverId: Long, isSubscribed: Boolean) {
      analytics.uiAction("Pushes", "test received")
      // test becomes Idle after a silent request and Success after a visible one, while
      // subscription follows the reported flag.
      _state.value = state.value?.copy(
         subscription = if (isSubscribed) Loading.Success() else Loading.Empty,
         test = if (state.value?.silent == true) Loading.Idle else Loading.Success()
      )

      // Persisting the flag lets start() restore the same subscription state for this server
      // later.
      saveSubscriptionState(serverId, isSubscribed)
   }
}
