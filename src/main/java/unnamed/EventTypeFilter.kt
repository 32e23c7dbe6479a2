/*
 * Predicate over event containers. An empty query accepts every container; otherwise a container
 * passes only if one of its event type names appears in allowedTypes.
 */
package unnamed

import com.pelrafen.an4.utils.AxxonNextEventSmartType

class EventTypeFilter(query: String, allowedTypes: List<String>) :
    (AxxonNextEventSmartType.Container) -> Boolean {

    private val query = query

    private val allowedTypes = allowedTypes

    override fun invoke(container: AxxonNextEventSmartType.Container): Boolean {
        return query.isEmpty() || allowedTypes
            .intersect(container.eventTypes.map { it.name }.toSet())
            .isNotEmpty()
    }
}
