/*
 * Wraps a plain function as an OffsetProvider and exposes it as the function delegate, so adapters
 * over the same lambda compare and hash alike.
 */
package unnamed

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.ui.geometry.Offset
import kotlin.jvm.internal.FunctionAdapter

internal class OffsetProviderAdapter(private val provider: () -> Offset) : OffsetProvider, FunctionAdapter {
    override fun provide(): Offset = provider()

    override fun getFunctionDelegate(): Function<*> = provider

    // Equal to any other adapter that wraps the same function.
    override fun equals(other: Any?): Boolean =
        other is OffsetProvider && other is FunctionAdapter && provider == other.getFunctionDelegate()

    /**
     * Hashing the wrapped function keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int = provider.hashCode()
}
