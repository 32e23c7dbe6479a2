/*
 * Builds a kotlinx.serialization Json from a given configuration and serializers module.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

class ConfiguredJson(conf: JsonConfiguration, module: SerializersModule) : Json(conf, module)
