/*
 * Keeps an ordered list of camera ids, each paired with an optional dewarp state, as a named
 * camera container.
 */
package com.pelrafen.an3.model

class Layout(
    val id: String,
    override val name: String
) : CamerasContainer {

    private val items = mutableListOf<Pair<String, DewarpState?>>()

    override val count
        get() = items.size

    val cameras: List<String>
        get() = items.map { it.first }

    fun addCamera(cameraId: String) {
        items.add(cameraId to null)
    }

    fun addCamera(cameraId: String, dewarpState: DewarpState?) {
        items.add(cameraId to dewarpState)
    }

    /**
     * Returns null both for an out-of-range position and for a camera added without a dewarp
     * state.
     */
    fun getDewarpStateAt(position: Int) = items.getOrNull(position)?.second

    override fun id(): String = id

    /**
     * The hash changes as cameras are added, since count is part of it.
     */
    override fun hashCode(): Int {
        return id().hashCode() + name.hashCode() + count
    }

}
