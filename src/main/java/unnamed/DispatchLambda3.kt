/*
 * Bundles many unrelated single-argument callbacks into one function object. The constructor
 * captures a target and a case number, and each invoke casts the captured target and the incoming
 * argument to the types that case expects, then performs one action. The cases cover HTTP header
 * copying and client plugin install, channel, future and job completion, disk-cache journal flags,
 * drag-and-drop checks, drawing, lazy-layout scrolling and disposal hooks. Most cases return Unit,
 * and the rest return what the called method yields or a captured object. If the pairing of
 * caseIndex and target is wrong, the casts throw ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.Choreographer
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.DefaultChoreographerFrameClock
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.vector.GroupComponent
import androidx.compose.ui.graphics.vector.VNode
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.GraphicsLayerOwnerLayer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.NullableInputConnectionWrapper
import androidx.work.JobListenableFuture
import com.google.android.gms.maps.MapView
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.cio.Endpoint
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.cio.CIOHeaders
import io.ktor.http.cio.Response
import io.ktor.utils.io.ByteChannel
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okhttp3.internal.assertionsEnabled
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import coil.disk.DiskLruCache as CoilDiskLruCache

// Shared single-argument lambda; [caseIndex] selects which behaviour runs on [target].
class DispatchLambda3(
    private val target: Any?,
    private val caseIndex: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(targetParam: Any?): Any? {
        // Indices 0 to 28 are matched explicitly, and any other index, including negatives, falls
        // through to the staggered-grid scroll branch.
        when (caseIndex) {
            0 -> {
                val headersBuilder = targetParam as HeadersBuilder
                val response = target as Response
                // The release comes after appendAll, which reads the headers through the
                // CIOHeaders view of that storage.
                headersBuilder.appendAll(CIOHeaders(response.headers))
                response.headers.release()
                return Unit
            }

            1 -> {
                val builder = targetParam as ClassSerialDescriptorBuilder
                // Takes the annotations of the fallback serializer's descriptor; when there is no
                // fallback, the chain yields null and the builder gets an empty list.
                val annotations = (target as ContextualSerializer<*>).fallbackSerializer?.descriptor?.annotations
                builder.annotations = annotations ?: emptyList()
                return Unit
            }

            // A null argument closes the channel normally, and a Throwable closes it with that
            // error as the cause.
            2 -> {
                (target as ByteChannel).close(targetParam as Throwable?)
                return Unit
            }

            // The content description comes from the first element of the captured pair, which
            // must be a String or the cast throws.
            3 -> {
                (targetParam as SemanticsPropertyReceiver).contentDescription =
                    (target as Pair<*, *>).first as String
                return Unit
            }

            4 -> {
                // Unregisters the captured frame callback from the shared choreographer, whatever
                // the argument.
                DefaultChoreographerFrameClock.choreographer.removeFrameCallback(target as Choreographer.FrameCallback)
                return Unit
            }

            5 -> {
                val cache = target as DiskLruCache
                // When assertions are enabled, setting the flag requires the calling thread to
                // hold the cache's monitor; otherwise an AssertionError naming the thread is
                // thrown before the flag changes.
                if (assertionsEnabled && !Thread.holdsLock(cache)) {
                    throw AssertionError(
                        "Thread " + Thread.currentThread().name + " MUST hold lock on " + cache
                    )
                }
                cache.hasJournalErrors = true
                return Unit
            }

            // Sets the same flag on the other disk cache type, with no lock check.
            6 -> {
                (target as CoilDiskLruCache).hasJournalErrors = true
                return Unit
            }

            // Returns the node's own decision for this drag-and-drop event.
            7 -> return (target as DropTargetNode).shouldStartDragAndDrop(targetParam as DragAndDropEvent)

            8 -> return (target as DragGestureNode).canDrag(targetParam as PointerInputChange)

            9 -> {
                val scope = targetParam as DrawScope
                // If no picture has been cached, an IllegalArgumentException is thrown instead of
                // drawing nothing; otherwise the Picture is drawn straight onto the native canvas.
                val picture = (target as CachedDragShadow).cachedPicture
                    ?: throw IllegalArgumentException(
                        "No cached drag shadow. Check if Modifier.cacheDragShadow(painter) was called."
                    )
                scope.drawContext.canvas.nativeCanvas.drawPicture(picture)
                return Unit
            }

            // Releases the endpoint's connection, whatever the argument.
            10 -> {
                (target as Endpoint).releaseConnection()
                return Unit
            }

            // Passes each path through the file system's path hook, tagged with the operation name
            // listRecursively, and returns the hook's result.
            11 -> return (target as ForwardingFileSystem).onPathResult(targetParam as Path, "listRecursively")

            12 -> {
                // A null throwable completes the future with Unit, and any other throwable
                // completes it exceptionally.
                val error = targetParam as Throwable?
                if (error == null) {
                    FutureCompat.complete(target as CompletableFuture<Any?>, Unit)
                } else {
                    FutureCompat.completeExceptionally(target as CompletableFuture<Any?>, error)
                }
                return Unit
            }

            13 -> {
                // Only a caller that flips the flag from false to true sends, so repeated calls
                // while it stays true add nothing; trySend never suspends.
                if (GlobalSnapshotManager.sent.compareAndSet(false, true)) {
                    (target as Channel<Unit>).trySend(Unit)
                }
                return Unit
            }

            14 -> {
                // The Context is only cast, which checks its type, and the captured MapView is
                // returned.
                targetParam as Context
                return target as MapView
            }

            15 -> {
                val scope = targetParam as DrawScope
                // The layer's draw block runs with the current canvas and graphics layer if it is
                // set; with no block, nothing is drawn.
                val canvas = scope.drawContext.canvas
                (target as GraphicsLayerOwnerLayer).drawBlock?.invoke(canvas, scope.drawContext.graphicsLayer)
                return Unit
            }

            16 -> {
                val node = targetParam as VNode
                val group = target as GroupComponent
                // Tint is marked for the changed node before the invalidate listener, if any, is
                // notified.
                group.markTintForVNode(node)
                group.invalidateListener?.invoke(node)
                return Unit
            }

            17 -> {
                // Only a non-null throwable cancels the engine, so normal completion leaves it
                // running.
                if (targetParam as Throwable? != null) {
                    (target as HttpClient).engine.cancel()
                }
                return Unit
            }

            18 -> {
                val client = targetParam as HttpClient
                // Fetches the attribute map of installed plugins, creating it on first use.
                val attributes = client.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, AttributesFactories.newAttributes)
                val configurations = client.config.pluginConfigurations
                val plugin = target as HttpClientPlugin<Any, Any>
                // The !! throws if no configuration block was registered under this plugin's key.
                val configBlock = configurations[plugin.key]!!
                val pluginInstance = plugin.prepare(configBlock)
                plugin.install(pluginInstance, client)
                // The prepared instance is stored under the plugin key only after install returns.
                attributes.put(plugin.key, pluginInstance)
                return Unit
            }

            19 -> {
                // The captured coroutine context is cancelled only on a non-null throwable.
                if (targetParam as Throwable? != null) {
                    (target as CoroutineContext).cancel()
                }
                return Unit
            }

            // Closes the engine whatever the argument.
            20 -> {
                (target as HttpClientEngine).close()
                return Unit
            }

            21 -> {
                // Finishes the request's execution job: normally on null, or exceptionally with
                // the throwable; the cast throws if executionContext is not a CompletableJob.
                val error = targetParam as Throwable?
                val job = (target as HttpRequestBuilder).executionContext as CompletableJob
                if (error == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(error)
                }
                return Unit
            }

            22 -> {
                val wrapper = targetParam as NullableInputConnectionWrapper
                // The delegate is disposed before the lookup, so it is dropped even when the
                // wrapper is not in the list.
                wrapper.disposeDelegate()
                val session = target as InputConnectionSession
                // indexOfFirst compares with ==, and -1 means no match, so nothing is removed.
                val index = session.connections.indexOfFirst { it == wrapper }
                val connections = session.connections
                if (index >= 0) {
                    connections.removeAt(index)
                }
                // The emptiness check runs even when nothing was removed, so the callback can fire
                // again for a list that is already empty.
                if (connections.isEmpty()) {
                    session.onAllConnectionsClosed()
                }
                return Unit
            }

            23 -> {
                val error = targetParam as Throwable?
                val future = target as JobListenableFuture<*>
                // Null requires the underlying future to be done already, or require throws. A
                // CancellationException cancels it with interruption. Any other error is set using
                // its cause when present: a wrapper carrying an IOException sets the IOException.
                if (error == null) {
                    require(future.underlying.isDone)
                } else if (error is CancellationException) {
                    future.underlying.cancel(true)
                } else {
                    future.underlying.setException(error.cause ?: error)
                }
                return Unit
            }

            24 -> {
                // The delta is negated before and after onScroll, so a delta of 10 passes -10, and
                // if onScroll returns -10 the result is 10.
                val delta = (targetParam as Number).toFloat()
                return -(target as LazyGridState).onScroll(-delta)
            }

            // When the effect leaves composition, the captured entry's onDisposed runs.
            25 -> return (targetParam as DisposableEffectScope).onDispose {
                (target as ItemContentEntry).onDisposed()
            }

            26 -> return (targetParam as DisposableEffectScope).onDispose {
                (target as LazyLayoutPinnableItem).onDisposed()
            }

            27 -> {
                // Uses the same double negation as the grid case, here for a lazy list.
                val delta = (targetParam as Number).toFloat()
                return -(target as LazyListState).onScroll(-delta)
            }

            // Returns the captured span whatever the argument.
            28 -> return target as StaggeredGridItemSpan

            else -> {
                // Reached for index 29 and any unmatched value, and applies the same negated
                // scroll to a staggered grid.
                val delta = (targetParam as Number).toFloat()
                return -(target as LazyStaggeredGridState).onScroll(-delta)
            }
        }
    }
}
