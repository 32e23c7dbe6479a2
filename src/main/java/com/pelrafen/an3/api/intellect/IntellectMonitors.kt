/*
 * Turns entity records into layouts: each MONITOR entry becomes a layout, and each CAM entry is
 * added to every monitor its semicolon-separated monitorId names. Both queries serve this list,
 * which is built once at construction, so noCache changes nothing.
 */
package com.pelrafen.an3.api.intellect

import com.pelrafen.an3.api.common.ClientApi
import com.pelrafen.an3.model.Layout
import com.pelrafen.an3.model.intellect.Entity

class IntellectMonitors(
    val configuration: ClientApi.Configuration,
    val objects: List<Entity>
) : ClientApi.LayoutsApi {

    private val layoutList: List<Layout> = objects.filter { it.type == "MONITOR" }
        .map { Layout(it.extId, it.name) }

    init {
        val layoutsMap = layoutList.associateBy { it.id }
        objects
            .filter { it.type == "CAM" && it.monitorId.isNotEmpty() }
            .forEach { cam ->
                cam.monitorId.split(";").mapNotNull { layoutsMap[it] }
                    .forEach {
                        it.addCamera(cam.id)
                    }
            }
    }

    override suspend fun layouts(noCache: Boolean): List<Layout> {
        return layoutList
    }

    override suspend fun camerasOfLayout(layoutId: String): List<String> {
        return layoutList.firstOrNull { it.id == layoutId }?.cameras ?: emptyList()
    }

}
