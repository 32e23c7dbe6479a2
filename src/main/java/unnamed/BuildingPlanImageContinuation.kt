/*
 * Suspends to fetch a building plan's object image, passing null as its argument.
 */
package unnamed

import com.pelrafen.an3.api.intellect.BuildingPlan

suspend fun BuildingPlanImageContinuation(
    buildingPlan: BuildingPlan
): Any? {
    return buildingPlan.objectImage(null)
}
