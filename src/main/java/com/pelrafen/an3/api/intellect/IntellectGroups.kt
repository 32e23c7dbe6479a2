/*
 * Builds a fixed group tree from camera entities at construction. Cameras are bucketed by region
 * id, and each bucket becomes a child of one vendors group; only those children are served.
 * Lookups read groupToCamerasMap, filled here, and fill cameraToGroupsMap lazily for each camera.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.api.common.GroupsCommon
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.Group
import com.pelrafen.an3.model.intellect.Entity

class IntellectGroups(val configuration: ClientApi.Configuration, objects: List<Entity>) : GroupsCommon() {

    private val groups: List<Group>

    init {
        val root = Group()
        val vendorsGroup = Group().withParent(root)
        val cameras = objects.filter { it.type == "CAM" }

        cameras.filter { !it.regionId.isNullOrBlank() }.groupBy { it.regionId }.forEach { group ->
            val firstCam = group.value.first()
            var groupName = group.key
            // The name comes from the first camera in the bucket. Region id R1 with zone Z and
            // region North gives "R1. Z. North".
            if (firstCam.zoneName.isNotEmpty()) groupName += ". ${firstCam.zoneName}"
            if (firstCam.regionName.isNotEmpty()) groupName += ". ${firstCam.regionName}"

            Group()
                .withId(group.key)
                .withBrief(groupName)
                .withParent(vendorsGroup)
                .setCamerasCount(group.value.size)

            groupToCamerasMap[group.key] = group.value.map { it.id }.toMutableSet()
        }

        groups = vendorsGroup.childs()
    }

    override suspend fun getCamerasOfGroup(groupId: String): List<Camera> {
        return groupToCamerasMap[groupId]?.map { configuration.cameraById(it) } ?: emptyList()
    }

    override suspend fun getGroupsContainsCamera(cameraId: String): List<Group> {
        // Computed once per camera id and never refreshed, since the groups are fixed after
        // construction.
        if (!cameraToGroupsMap.containsKey(cameraId)) {
            val groups = groupToCamerasMap
                .keys
                .filter { groupToCamerasMap[it]!!.contains(cameraId) }
                .toMutableSet()

            cameraToGroupsMap[cameraId] = groups
        }

        return cameraToGroupsMap[cameraId]!!.map { id ->
            groups.firstOrNull { it.id() == id } ?: Group()
        }
    }

    override suspend fun groups(noCache: Boolean): List<Group> {
        // noCache has no effect because the list is built once.
        return groups
    }
}
