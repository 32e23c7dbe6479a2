/*
 * Passes an inspector lambda and a composable modifier block to its superclass. Equality and hash
 * depend only on key and value, so instances with the same pair compare equal whatever their
 * lambdas are.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

class KeyedModifier(
    val key: String,
    val value: Any?,
    inspectorInfo: InspectorInfo.() -> Unit,
    block: @Composable Modifier.() -> Modifier
) : androidx.compose.ui.b(inspectorInfo, block) {
    override fun equals(other: Any?): Boolean =
        other is KeyedModifier && key == other.key && value == other.value

    override fun hashCode(): Int = key.hashCode() * 31 + (value?.hashCode() ?: 0)
}
