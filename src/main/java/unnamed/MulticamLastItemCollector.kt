/*
 * Suspends until the client provider's getLast flow emits, then returns that first value.
 */
package unnamed

import com.pelrafen.an4.ui.multicam.MulticamModel
import kotlinx.coroutines.flow.first

suspend fun MulticamModel.`multicamLastItemCollector`() = clientProvider.getLast().first()
