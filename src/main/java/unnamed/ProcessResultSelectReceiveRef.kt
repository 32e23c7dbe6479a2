/*
 * A function reference that exposes BufferedChannel.processResultSelectReceive as a plain lambda
 * taking three arguments.
 */
package unnamed

import kotlinx.coroutines.channels.BufferedChannel

val processResultSelectReceiveRef: (BufferedChannel<*>, Any?, Any?) -> Any? =
    BufferedChannel<*>::processResultSelectReceive
