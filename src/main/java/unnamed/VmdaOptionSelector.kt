/*
 * Index callback that sets a VmdaModel field from the options' keys. Type 0 sets queryType; any
 * other type sets zoneAction.
 */
package unnamed

import com.pelrafen.an4.ui.search.vmda.QueryType
import com.pelrafen.an4.ui.search.vmda.VmdaModel
import java.util.SortedMap

class VmdaOptionSelector(
    private val model: VmdaModel,
    private val options: SortedMap<*, *>,
    private val type: Int
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        when (type) {
            0 -> {
                // Keys come in sorted order, so index 1 picks the second smallest key.
                val queryTypes = options.keys.toList()
                model.queryType = queryTypes[it] as QueryType
            }
            else -> {
                val zoneAction = options.keys.toList()
                model.zoneAction = zoneAction[it] as String
            }
        }
    }
}
