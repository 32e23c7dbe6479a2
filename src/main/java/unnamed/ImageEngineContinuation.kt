/*
 * Hands the registry, request, execute result, options and event listener to the engine
 * interceptor's a method and returns its result unchanged.
 */
package unnamed

import coil.ComponentRegistry
import coil.EventListener
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options

suspend fun ImageEngineContinuation(
    engineInterceptor: EngineInterceptor,
    registry: ComponentRegistry,
    imageRequest: ImageRequest,
    executeResult: Any,
    options: Options,
    eventListener: EventListener
): Any {
    return engineInterceptor.a(registry, imageRequest, executeResult, options, eventListener)
}
