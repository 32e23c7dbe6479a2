/*
 * Maps an integer kind to one fixed no-argument behaviour, and the companion object builds one
 * shared instance for each kind from 0 to 29, so callers reuse a prebuilt instance. The when in
 * invoke runs on every call. Kinds 1, 11 and 15 to 19 build a new object each time. Kinds 6 and 7
 * throw. Kind 0 returns the serializer's descriptor property. Every other kind returns null, false
 * or Unit, and any kind outside 0 to 29 falls through to Unit.
 */
package unnamed

import androidx.compose.foundation.OverscrollConfiguration
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.node.LayoutNode
import io.ktor.http.loadMimes
import java.util.UUID
import kotlinx.serialization.json.JsonArraySerializer
import org.http4k.core.MimeTypes

// Shared no-argument lambdas selected by kind; each returns a fixed value, builds a default object,
// or reports a missing composition local.
class DefaultValueFactory(val kind: Int) : () -> Any? {
    /**
     * Nothing is cached between calls, so uuidFactory gives a different random UUID on every
     * invoke and layoutNodeFactory a separate LayoutNode each time.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> JsonArraySerializer.descriptor
        1 -> LayoutNode()
        2 -> Unit
        3 -> null
        4 -> null
        5 -> null
        // error throws IllegalStateException with this message, so invoking kind 6 or kind 7 never
        // returns a value.
        6 -> error("CompositionLocal LocalIntegrationPoint not present")
        7 -> error("CompositionLocal LocalLifecycleOwner not present")
        8 -> null
        9 -> null
        10 -> null
        11 -> LayoutNode(true)
        12 -> Unit
        13 -> false
        14 -> false
        // The standard table is loaded again on each call, and a new MimeTypes is wrapped around
        // it each time.
        15 -> MimeTypes(MimeTypes.loadStandard())
        16 -> loadMimes()
        17 -> UUID.randomUUID()
        18 -> OverscrollConfiguration()
        19 -> PathMeasure()
        20 -> null
        21 -> Unit
        22 -> Unit
        23 -> Unit
        24 -> Unit
        25 -> Unit
        26 -> Unit
        27 -> null
        28 -> Unit
        29 -> Unit
        else -> Unit
    }

    /**
     * These instances are created once, when the companion is initialized. Each name's number or
     * meaning matches the kind passed, so sharing an instance means sharing only the kind, not any
     * returned object.
     */
    companion object {
        val jsonArrayDescriptor = DefaultValueFactory(0)
        val layoutNodeFactory = DefaultValueFactory(1)
        val unitFactory = DefaultValueFactory(2)
        val nullProvider3 = DefaultValueFactory(3)
        val nullProvider4 = DefaultValueFactory(4)
        val nullProvider5 = DefaultValueFactory(5)
        val integrationPointMissing = DefaultValueFactory(6)
        val lifecycleOwnerMissing = DefaultValueFactory(7)
        val nullProvider8 = DefaultValueFactory(8)
        val nullProvider9 = DefaultValueFactory(9)
        val nullProvider10 = DefaultValueFactory(10)
        val rootLayoutNodeFactory = DefaultValueFactory(11)
        val unitProvider12 = DefaultValueFactory(12)
        val falseProvider13 = DefaultValueFactory(13)
        val falseProvider14 = DefaultValueFactory(14)
        val mimeTypesFactory = DefaultValueFactory(15)
        val mimesLoader = DefaultValueFactory(16)
        val uuidFactory = DefaultValueFactory(17)
        val overscrollConfigFactory = DefaultValueFactory(18)
        val pathMeasureFactory = DefaultValueFactory(19)
        val nullProvider20 = DefaultValueFactory(20)
        val unitProvider21 = DefaultValueFactory(21)
        val unitProvider22 = DefaultValueFactory(22)
        val unitProvider23 = DefaultValueFactory(23)
        val unitProvider24 = DefaultValueFactory(24)
        val unitProvider25 = DefaultValueFactory(25)
        val unitProvider26 = DefaultValueFactory(26)
        val nullProvider27 = DefaultValueFactory(27)
        val unitProvider28 = DefaultValueFactory(28)
        val unitProvider29 = DefaultValueFactory(29)
    }
}
