/*
 * In mode 0 it asks the registry whether a value can be saved, giving true when there is no
 * registry; other modes wrap the value, a map, in SaveableMapHolder.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry

internal class SaveableRegistryLambda(
    private val registry: SaveableStateRegistry?,
    private val mode: Int,
) : (Any) -> Any {

    override fun invoke(p1: Any) = when (mode) {
        0 -> registry?.canBeSaved(p1) ?: true
        else -> SaveableMapHolder(registry, p1 as Map<String, List<Any?>>)
    }
}
