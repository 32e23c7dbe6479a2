/*
 * Implements the building plan API over two Intellect APIs. Object states come from the
 * configuration API, and floor and object images come from the media API as byte streams. Plans
 * come from a PlansFlowCollector that is given this instance, and are shared.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.intellect.map.Floor
import com.pelrafen.an3.model.intellect.map.Plan
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn

class BuildingPlan (
    internal val configurationApi: IntellectApi.Configuration,
    private val intellectBuildingPlanMediaApi: IntellectApi.BuildingPlanMedia
) : ClientApi.BuildingPlan {
    /**
     * With Lazily start and a replay of Int.MAX_VALUE, the upstream runs once, on first
     * collection, and never stops. Every later collector receives all lists emitted so far.
     */
    private val planFlow = flow {
        PlansFlowCollector(this@BuildingPlan).collect(this)
    }.shareIn(
        CoroutineScope(Job() + Dispatchers.IO),
        SharingStarted.Lazily,
        replay = Int.MAX_VALUE
    )

    /**
     * If ids repeat, associate keeps the state of the last object with that id.
     */
    override suspend fun status(): Map<String, String>? = configurationApi.objects().associate {
        it.id to it.state.id
    }


    override suspend fun status(id: String): String = configurationApi.objectState(id).id

    override suspend fun floorImage(floor: Floor): InputStream = intellectBuildingPlanMediaApi
            .floorImage(floor.mapId, floor.id)
        .byteStream()

    override suspend fun objectImage(objectId: String): InputStream =
        intellectBuildingPlanMediaApi.objectImage(objectId).byteStream()

    override fun plans(): Flow<List<Plan>> = planFlow
}
