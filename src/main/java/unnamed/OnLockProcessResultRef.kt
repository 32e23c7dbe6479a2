/*
 * Exposes MutexImpl.onLockProcessResult as a function value that takes the receiver and two
 * arguments.
 */
package unnamed

import kotlinx.coroutines.sync.MutexImpl

val onLockProcessResultRef: MutexImpl.(Any?, Any?) -> Any? = MutexImpl::onLockProcessResult
