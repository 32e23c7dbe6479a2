/*
 * Groups floors into a named plan and finds points by id.
 */
package com.pelrafen.an3.model.intellect.map

data class Plan(
    val id: String = "",
    val layers: List<Floor> = listOf(),
    val name: String = "",
) {

    fun find(plans: List<Plan>, itemId: String?): Point? {
        // Scans the given plans, ignoring this instance, floor by floor in list order; returns the
        // first id match, or null.
        return plans.map { plan -> plan.layers.map { floor -> floor.points } }
            .flatten()
            .flatten()
            .find { point -> point.id == itemId }
    }

}
