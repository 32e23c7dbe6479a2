/*
 * Suspending shortcut that calls onSubscription on the subscribed collector.
 */
package unnamed

import kotlinx.coroutines.flow.SubscribedFlowCollector

suspend inline fun SubscribedFlowCollector<*>.onSubscriptionContinuation() { onSubscription() }
