/*
 * Each kind wires the captured objects into a specific library callback: badge layout tracking,
 * required http4k lens extraction, ktor connection teardown, map and lazy-layout disposable
 * effects, swipe-state change notification, or TLS setup. The four captured slots change meaning
 * with kind and are cast only on use, so a wrong pairing fails with ClassCastException when
 * invoked, not at construction. Branches return Unit, the extracted value, or a dispose handle.
 */
package unnamed

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$3$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.material.SwipeableState
import androidx.compose.material.`SwipeableKt$rememberSwipeableStateFor$2$invoke$$inlined$onDispose$1`
import androidx.compose.material3.BadgeKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.boundsInWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.android.gms.maps.MapView
import com.google.maps.android.compose.GoogleMapKt
import com.google.maps.android.compose.`GoogleMapKt$MapLifecycle$1$invoke$$inlined$onDispose$1`
import io.ktor.client.engine.cio.Endpoint
import io.ktor.client.utils.unwrapCancellationException
import io.ktor.network.sockets.Connection
import io.ktor.network.tls.CipherSuite
import io.ktor.network.tls.TLSConfigBuilder
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.security.SecureRandom
import javax.net.ssl.X509TrustManager
import org.http4k.lens.BiDiLensSpec
import org.http4k.lens.`BiDiLensSpec$multi$1`
import org.http4k.lens.LensFailure
import org.http4k.lens.`LensSpec$multi$1`
import org.http4k.lens.Meta
import org.http4k.lens.Missing

/**
 * Single-argument function body shared by several captured lambdas; [kind] selects which one runs.
 */
class DispatchLambda7(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // Layout-position callback. It stores the node's window left and top in first and
                // second, and the right and top of the coordinates three levels up in third and
                // fourth.
                val coordinates = argument as LayoutCoordinates
                val bounds: Rect = coordinates.boundsInWindow()
                val left = bounds.left
                BadgeKt.`access$BadgedBox$lambda$2`(first as MutableFloatState, left)
                BadgeKt.`access$BadgedBox$lambda$5`(second as MutableFloatState, bounds.top)
                val greatGrandParent =
                    coordinates.parentLayoutCoordinates?.parentLayoutCoordinates?.parentCoordinates
                // If any ancestor in that chain is missing, third and fourth keep their previous
                // values.
                if (greatGrandParent != null) {
                    val parentBounds: Rect = greatGrandParent.boundsInWindow()
                    val right = parentBounds.right
                    BadgeKt.`access$BadgedBox$lambda$8`(third as MutableFloatState, right)
                    val top = parentBounds.top
                    BadgeKt.`access$BadgedBox$lambda$11`(fourth as MutableFloatState, top)
                }
                return Unit
            }
            // Required multi-value lens. second reads all values from argument, and a non-empty
            // list is returned as is. An empty list throws a required LensFailure, with third as
            // the name and fourth as the optional description.
            1 -> {
                val values = (second as (Any?) -> Any?).invoke(argument) as List<*>
                if (values.isNotEmpty()) {
                    return values
                }
                val spec = first as `BiDiLensSpec$multi$1`
                val meta = Meta(true, spec.`val$b`, spec.`val$c`, third as String, fourth as String?)
                throw LensFailure(Missing(meta))
            }
            // Required single-value lens that returns the first value. An empty list and a null
            // first element both throw LensFailure.
            2 -> {
                val value = ((second as (Any?) -> Any?).invoke(argument) as List<*>).firstOrNull()
                if (value != null) {
                    return value
                }
                val spec = first as BiDiLensSpec<*, *>
                val meta = Meta(true, spec.location, spec.paramMeta, third as String, fourth as String?)
                throw LensFailure(Missing(meta))
            }
            3 -> {
                // argument is the optional cause; cancellation wrappers are unwrapped before it
                // reaches the channels.
                val cause = (argument as Throwable?)?.unwrapCancellationException()
                // The steps run in order under one catch, so a throw in any step skips the ones
                // after it, including releasing the endpoint connection.
                try {
                    (first as ByteReadChannel).cancel(cause)
                    (second as ByteWriteChannel).close(cause)
                    (third as Connection).socket.close()
                    Endpoint.`access$releaseConnection`(fourth as Endpoint)
                } catch (ignored: Throwable) {
                    // Failures while releasing the connection are ignored.
                }
                return Unit
            }
            4 -> {
                // Map lifecycle effect. It registers a lifecycle observer bound to the view and to
                // second's state, and component callbacks on the context, then returns a dispose
                // handle holding all four objects.
                val view = first as MapView
                val observer: LifecycleEventObserver =
                    GoogleMapKt.`access$lifecycleObserver`(view, second as MutableState<*>)
                val callbacks: ComponentCallbacks = GoogleMapKt.`access$componentCallbacks`(view)
                val lifecycle = third as Lifecycle
                lifecycle.addObserver(observer)
                val context = fourth as Context
                context.registerComponentCallbacks(callbacks)
                return `GoogleMapKt$MapLifecycle$1$invoke$$inlined$onDispose$1`(lifecycle, observer, context, callbacks)
            }
            5 -> {
                // Lazy layout effect. It installs a prefetch handle provider built from the item
                // factory, subcompose state and scheduler, then returns a dispose handle holding
                // the prefetch state.
                val scheduler = fourth as PrefetchScheduler
                val factory = second as LazyLayoutItemContentFactory
                val subcomposeState = third as SubcomposeLayoutState
                val provider = PrefetchHandleProvider(factory, subcomposeState, scheduler)
                val prefetchState = first as LazyLayoutPrefetchState
                prefetchState.`setPrefetchHandleProvider$foundation_release`(provider)
                return `LazyLayoutKt$LazyLayout$3$1$1$invoke$$inlined$onDispose$1`(prefetchState)
            }
            6 -> {
                val values = (second as (Any?) -> Any?).invoke(argument) as List<*>
                if (values.isNotEmpty()) {
                    return values
                }
                // Same contract as kind 1, except that location and paramMeta are read from the
                // enclosing lens spec.
                val spec = first as `LensSpec$multi$1`
                val location = spec.`this$0`.location
                val paramMeta = spec.`this$0`.paramMeta
                val meta = Meta(true, location, paramMeta, third as String, fourth as String?)
                throw LensFailure(Missing(meta))
            }
            7 -> {
                val state = second as SwipeableState<*>
                // Compared with equals. Only a change in the swipe state's current value calls
                // third with that value and flips the fourth boolean; an unchanged value just
                // yields a new dispose handle.
                if (first != state.currentValue) {
                    (third as (Any?) -> Any?).invoke(state.currentValue)
                    val toggle = fourth as MutableState<Boolean>
                    toggle.value = !toggle.value
                }
                return `SwipeableKt$rememberSwipeableStateFor$2$invoke$$inlined$onDispose$1`()
            }
            else -> {
                // TLS setup: first is the optional trust manager, second the SecureRandom
                // algorithm name, third the cipher suites and fourth the optional server name.
                // getInstance throws for a null or unknown algorithm, after the trust manager has
                // already been set.
                val builder = argument as TLSConfigBuilder
                builder.trustManager = first as X509TrustManager?
                builder.random = SecureRandom.getInstance(second as String?)
                builder.cipherSuites = third as List<CipherSuite>
                builder.serverName = fourth as String?
                return Unit
            }
        }
    }
}
