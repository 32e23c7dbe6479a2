/*
 * Wraps a receive-content listener in a data class, so two configurations with equal listeners
 * compare equal.
 */
package unnamed

import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration

internal data class ReceiveContentConfigurationImpl(
    override val receiveContentListener: ReceiveContentListener
) : ReceiveContentConfiguration()
