/*
 * Takes the source result, components and options out of Ref holders and passes them to the
 * interceptor's decode, suspending until decode returns. If a holder contains the wrong type, the
 * cast throws ClassCastException.
 */
package unnamed

import coil.ComponentRegistry
import coil.EventListener
import coil.fetch.SourceResult
import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import coil.request.Options
import kotlin.jvm.internal.Ref

suspend fun ImageDecodeCoroutine(
    interceptor: EngineInterceptor,
    sourceResultRef: Ref.ObjectRef<*>,
    componentsRef: Ref.ObjectRef<*>,
    request: ImageRequest,
    mappedData: Any,
    optionsRef: Ref.ObjectRef<*>,
    eventListener: EventListener,
) = interceptor.decode(sourceResultRef.element as SourceResult, componentsRef.element as ComponentRegistry, request, mappedData, optionsRef.element as Options, eventListener)
