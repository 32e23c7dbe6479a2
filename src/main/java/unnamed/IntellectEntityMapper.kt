/*
 * Maps an Intellect Entity in one of two ways chosen by kind, updating shared state on the client.
 */
package unnamed

import com.pelrafen.an3.api.intellect.IntellectClient
import com.pelrafen.an3.api.intellect.IntellectFace
import com.pelrafen.an3.model.axxonnext.CameraSortFunctions
import com.pelrafen.an3.model.intellect.Entity

public class IntellectEntityMapper(private val client: IntellectClient, private val kind: Int) : (Entity) -> Any {
    override fun invoke(entity: Entity): Any {
        return when (this.kind) {
            // Kind 0 parses a location from the entity name; only when it validates is it recorded
            // by entity id and the name replaced by its cleaned form; the entity is returned
            // either way.
            0 -> {
                val location = this.client.locationParser.parse(entity.name)
                if (location.validate()) {
                    this.client.cameraLocations.put(entity.id, location)
                    entity.name = this.client.locationParser.cleanName(entity.name)
                }
                entity
            }
            else -> {
                // Only ids starting with FIRSERVER set the client's IntellectFace; any exception,
                // including a null server url, leaves it unchanged.
                if (entity.id.startsWith("FIRSERVER")) {
                    try {
                        val intCameraIdIntellect = CameraSortFunctions.getIntCameraIdIntellect(entity.id)
                        val factory = this.client.api
                        val url = this.client.server.url!!
                        this.client.intellectFace = IntellectFace(factory, url, intCameraIdIntellect.toString())
                    } catch (th: Exception) {
                    }
                }
                Unit
            }
        }
    }
}
