/*
 * Exposes the buffered channel's send-side select registration as a plain function reference.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.selects.SelectInstance

val BufferedChannelSelectSendReference: BufferedChannel<Any?>.(SelectInstance<*>, Any?) -> Unit = BufferedChannel<Any?>::registerSelectForSend
