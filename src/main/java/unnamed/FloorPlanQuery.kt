/*
 * Returns the client's floor plans, and throws NullPointerException if floorPlan() returns null.
 */
package unnamed

import com.pelrafen.an3.api.common.Client

suspend fun FloorPlanQuery(client: Client) = client
    .floorPlan()!!
    .plans()
