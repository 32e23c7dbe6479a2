/*
 * A predicate that is true when an Entity's id equals the cameraId of the given IntellectAudioApi,
 * with cameraId read again on each call.
 */
package unnamed

import com.pelrafen.an3.api.intellect.IntellectAudioApi
import com.pelrafen.an3.model.intellect.Entity

internal class EntityIdMatcher(private val entityRef: IntellectAudioApi, private val kind: Int) :
    (Entity) -> Boolean{
    override fun invoke(entity: Entity): Boolean {
        return when (kind) {
            0 -> entity.id == entityRef.cameraId
            else -> entity.id == entityRef.cameraId
        }
    }
}
