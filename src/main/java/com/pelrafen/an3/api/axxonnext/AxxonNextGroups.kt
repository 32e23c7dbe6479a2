/*
 * Keeps track of which cameras belong to which groups on an Axxon Next server. At construction the
 * camera-to-groups map is copied from the configuration, and the reverse group-to-cameras map is
 * built from it. groups fetches the group tree through the API, keeps its children in a cache, and
 * sets each group's camera count from the reverse map. The camera lookups and group lookups both
 * read these maps, and group ids are turned into Group objects through the cached list.
 */
package com.pelrafen.an3.api.axxonnext

import com.pelrafen.an3.api.common.GroupsCommon
import com.pelrafen.an3.model.Camera
import com.pelrafen.an3.model.Group

class AxxonNextGroups(
    private val groupsApi: AxxonNextApi.GroupsApi,
    private val configuration: AxxonNextConfiguration
) :
    GroupsCommon() {

    init {
        cameraToGroupsMap = configuration.groupsConfig.toMutableMap()
        // Example: the map {c1:[g1,g2], c2:[g1]} becomes {g1:{c1,c2}, g2:{c1}}.
        groupToCamerasMap = buildMap<String, MutableSet<String>> {
            cameraToGroupsMap.forEach { (cameraId, groups) ->
                groups.forEach { groupId ->
                    if (!containsKey(groupId)) put(groupId, mutableSetOf())
                    getValue(groupId).add(cameraId)
                }
            }
        }.toMutableMap()
    }

    private var cachedGroups = listOf<Group>()

    override suspend fun getCamerasOfGroup(groupId: String): List<Camera> {
        return groupToCamerasMap[groupId]?.map { configuration.cameraById(it) } ?: emptyList()
    }

    override suspend fun groups(noCache: Boolean): List<Group> {
        // Once filled, the cache is returned unless noCache is true; an empty result is fetched
        // again on every call.
        if (!noCache && cachedGroups.isNotEmpty()) return cachedGroups

        cachedGroups =
            asLinearGroup(groupsApi.tree(if (noCache) "no-cache" else null)).childs()

        cachedGroups.forEach {
            // A group with no configured cameras gets a count of 0.
            it.setCamerasCount(groupToCamerasMap[it.id()]?.size ?: 0)
        }

        return cachedGroups
    }

    /**
     * An unknown id yields a new empty Group instead of null.
     */
    suspend fun findGroup(groupId: String): Group = groups().find { it.id() == groupId } ?: Group()

    override suspend fun getGroupsContainsCamera(cameraId: String): List<Group> {
        // Each group id for the camera goes through findGroup, so ids missing from the fetched
        // tree appear as empty Group objects.
        return cameraToGroupsMap[cameraId]?.map {
            findGroup(it)
        } ?: emptyList()
    }
}
