/*
 * Wraps many small, unrelated one-argument actions in a single function object, choosing one by
 * kind and applying it to the captured target and the argument. The kinds set semantics roles and
 * graphics-layer properties, write snapshot states, record state reads, compare items, release a
 * semaphore, compute swipe and slider offsets, write TLS handshake records and route http4k
 * requests. Each call casts target and argument to the types its kind expects, so a mismatched
 * pairing throws ClassCastException. Side-effect kinds return Unit, and the others return their
 * computed value.
 */
package unnamed

import androidx.collection.MutableObjectIntMap
import androidx.compose.animation.SharedElement
import androidx.compose.material.DismissState
import androidx.compose.material.SwipeableState
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.SnapshotMutableDoubleStateImpl
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.SnapshotMutableLongStateImpl
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntOffset
import androidx.datastore.core.SingleProcessDataStore

import com.fendetor.appyx.components.spotlight.ui.stack3d.TargetUiState
import com.google.accompanist.insets.SimpleImeAnimationController

import io.ktor.network.tls.CertificateAndKey
import io.ktor.network.tls.TLSClientHandshake
import io.ktor.network.tls.TLSVersion
import io.ktor.network.tls.writeTLSCertificates
import io.ktor.network.tls.writeTLSClientHello
import io.ktor.utils.io.core.BytePacketBuilder

import java.security.cert.X509Certificate

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.sync.SemaphoreImpl
import kotlinx.serialization.descriptors.SerialDescriptorImpl

import org.http4k.core.Request
import org.http4k.core.Response
import org.http4k.routing.RoutedRequest
import org.http4k.routing.RoutedResponse
import org.http4k.routing.TemplateRoutingHttpHandler
import org.http4k.routing.TemplateRoutingWsHandler
import org.http4k.routing.`TemplateRoutingWsHandler$invoke$1$1`
import org.http4k.websocket.Websocket

/** Single-argument function whose behaviour is selected by [kind]; [target] is the captured value. */
class SwitchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

  // Records a state read for the observer's current scope while observation is not paused.
  private fun recordRead(state: Any?): Any {
    if (!(target as SnapshotStateObserver).h) {
      val observer = target
      // While holding observer.f, a MutableObjectIntMap is created if scopeMap.c is empty and
      // stored both in c and under the current scope in f. Later reads in the same scope then
      // reuse that map.
      synchronized(observer.f) {
        val scopeMap = observer.i!!
        val scope = scopeMap.b!!
        val token = scopeMap.d
        var reads = scopeMap.c
        if (reads == null) {
          reads = MutableObjectIntMap()
          scopeMap.c = reads
          scopeMap.f.set(scope, reads)
        }
        scopeMap.c(state, token, scope, reads)
      }
    }
    return Unit
  }

  /**
   * The when is exhaustive through else, so every kind value returns from exactly one branch.
   */
  override fun invoke(p0: Any?): Any? {
    when (kind) {
      0 -> {
        (p0 as SemanticsPropertyReceiver).role = target as Role
        return Unit
      }
      1 -> {
        (target as SemaphoreImpl).release()
        return Unit
      }
      2 -> return (target as Class<*>).isInstance(p0)
      3 -> return (target as Array<*>).contains(p0)
      4 -> {
        // A non-null element is passed through unchanged. A null one raises an error whose message
        // includes the sequence's text.
        if (p0 == null) {
          throw IllegalArgumentException("null element found in ${target as Sequence<*>}.")
        }
        return p0
      }
      5 -> {
        val index = (p0 as Number).toInt()
        val descriptor = target as SerialDescriptorImpl
        // For index 0, an element named id whose descriptor's serial name is kotlin.Int yields
        // "id: kotlin.Int".
        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
      }
      6 -> {
        val scope = p0 as GraphicsLayerScope
        val element = target as ShadowGraphicsLayerElement
        // Elevation is converted with the layer scope's own density.
        scope.shadowElevation = with(scope) { element.elevation.toPx() }
        scope.shape = element.shape
        scope.clip = element.clip
        scope.ambientShadowColor = element.ambientColor
        scope.spotShadowColor = element.spotColor
        return Unit
      }
      // True when the node in the pair's second slot has a different root from the target node.
      7 -> return ((p0 as Pair<*, *>).second as ViewInfoNode).root != target as ViewInfoNode
      8 -> {
        (target as SharedElement).updateMatch()
        return Unit
      }
      9 -> {
        val scope = p0 as GraphicsLayerScope
        val layer = target as androidx.compose.ui.graphics.b
        // Every property is copied straight from the captured layer object without conversion, so
        // the scope ends up matching it field for field.
        scope.scaleX = layer.w
        scope.scaleY = layer.x
        scope.alpha = layer.y
        scope.translationX = layer.z
        scope.translationY = layer.A
        scope.shadowElevation = layer.B
        scope.rotationX = layer.C
        scope.rotationY = layer.D
        scope.rotationZ = layer.E
        scope.cameraDistance = layer.F
        scope.transformOrigin = layer.G
        scope.shape = layer.H
        scope.clip = layer.I
        scope.renderEffect = layer.J
        scope.ambientShadowColor = layer.K
        scope.spotShadowColor = layer.L
        scope.compositingStrategy = layer.M
        return Unit
      }
      10 -> {
        val inset = (p0 as Number).toFloat()
        (target as SimpleImeAnimationController).insetTo(inset.roundToInt())
        return Unit
      }
      11 -> {
        val e = p0 as Throwable?
        if (e != null) {
          (target as SingleProcessDataStore<Any?>).h.value = FinalState(e)
        }
        val companion = SingleProcessDataStore.Companion
        val lock = companion.activeFilesLock
        val store = target as SingleProcessDataStore<*>
        synchronized(lock) {
          companion.activeFiles.remove(store.a().absolutePath)
        }
        return Unit
      }
      // Both snackbar kinds use equality on the snackbar data. Kind 12 compares an item's key, and
      // kind 13 compares an event's data.
      12 -> return (p0 as FadeInFadeOutAnimationItem).key == target as SnackbarData
      13 -> return (p0 as MaterialSnackbarEvent).snackbarData == target as androidx.compose.material.SnackbarData
      14 -> {
        (target as SnapshotMutableDoubleStateImpl).doubleValue = (p0 as Number).toDouble()
        return Unit
      }
      15 -> {
        (target as SnapshotMutableFloatStateImpl).floatValue = (p0 as Number).toFloat()
        return Unit
      }
      16 -> {
        (target as SnapshotMutableIntStateImpl).intValue = (p0 as Number).toInt()
        return Unit
      }
      17 -> {
        (target as SnapshotMutableLongStateImpl).longValue = (p0 as Number).toLong()
        return Unit
      }
      18 -> {
        (target as SnapshotMutableStateImpl<Any?>).value = p0
        return Unit
      }
      19 -> return recordRead(p0)
      // The result is the argument's offset from the target's list position: 3.0 with position 1
      // gives 2.0.
      20 -> return (p0 as Number).toFloat() - (target as TargetUiState).positionInList
      // The argument is ignored, and the same captured response is returned every time.
      21 -> return target as Response
      22 -> {
        val e = p0 as Throwable?
        val holder = target as ContinuationHolder
        val continuation = holder.continuation
        // The stored continuation is cancelled with the throwable and then cleared, so a second
        // call finds nothing to cancel.
        continuation?.cancel(e)
        holder.continuation = null
        return Unit
      }
      // Only the horizontal axis moves. An offset of 12.4 gives IntOffset(12, 0).
      23 -> return IntOffset((target as DismissState).offset.value.roundToInt(), 0)
      24 -> {
        val delta = (p0 as Number).toFloat()
        val state = target as SwipeableState<*>
        // With g at 90, delta 20 and bounds 0 to 100, the new absolute is 110, the clamp gives 100
        // and the overflow is 10. e becomes 100 plus the resistance computed for 10, or just 100
        // without resistance, f becomes 10 and g becomes 110, so later drags accumulate from the
        // unclamped total.
        val newAbsolute = state.g.floatValue + delta
        val clamped = newAbsolute.coerceIn(state.minBound, state.maxBound)
        val overflow = newAbsolute - clamped
        val resistance = state.resistance
        val resistanceDelta = resistance?.computeResistance(overflow) ?: 0.0f
        state.e.floatValue = clamped + resistanceDelta
        state.f.floatValue = overflow
        state.g.floatValue = newAbsolute
        return Unit
      }
      25 -> {
        val builder = p0 as BytePacketBuilder
        // A null target writes an empty certificate chain.
        val certificateChain = (target as CertificateAndKey?)?.certificateChain ?: emptyArray<X509Certificate>()
        builder.writeTLSCertificates(certificateChain)
        return Unit
      }
      26 -> {
        val builder = p0 as BytePacketBuilder
        val handshake = target as TLSClientHandshake
        // The hello is always written as TLS 1.2, taking the cipher suites and server name from
        // handshake.a.
        builder.writeTLSClientHello(
          TLSVersion.TLS12,
          handshake.a.cipherSuites,
          handshake.d,
          ByteArray(32),
          handshake.a.serverName
        )
        return Unit
      }
      27 -> {
        val value = (p0 as Number).toFloat()
        // With a at 2.0 and value 2.3, the distance 0.3 minus 0.15 gives 0.15. Results are kept
        // between 0 and 0.25, so a distance under 0.15 gives 0.
        return (abs((target as com.fendetor.appyx.components.spotlight.ui.sliderscale.TargetUiState).a - value) - 0.15f)
          .coerceIn(0.0f, 0.25f)
      }
      28 -> {
        val request = p0 as Request
        val handler = target as TemplateRoutingHttpHandler
        // The same handler.b wraps both the incoming request and the response returned by
        // handler.c.
        return RoutedResponse(handler.c(RoutedRequest(request, handler.b)), handler.b)
      }
      else -> {
        // Every kind not listed above, including negative ones, ends here.
        val websocket = p0 as Websocket
        (target as TemplateRoutingWsHandler).b.invoke(`TemplateRoutingWsHandler$invoke$1$1`(this, websocket))
        return Unit
      }
    }
  }
}
