/*
 * Adapts one Function1 to many unrelated Compose and platform callbacks, choosing the behavior by
 * the kind number given at construction. Each branch casts both the argument and the captured
 * target to the types it expects, so a mismatched pairing fails with ClassCastException only when
 * invoked. Most branches return Unit. Branches 0 and 8 return a view, 6 returns a Boolean, and 1,
 * 3 and 10 return the onDispose result as their effect result.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.pelrafen.an3.api.intellect.IntellectClient
import com.pelrafen.an3.model.intellect.Entity
import com.pelrafen.an4.App
import com.pelrafen.an4.ui.debug.DebugModel
import com.pelrafen.an4.ui.debug.DebugState
import com.pelrafen.an4.ui.event.EventItemModel
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.maps.MapsModel
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.map_utils.GeoMap
import com.pelrafen.an4.ui.utils.switcherSize
import com.pelrafen.an4.utils.periodic_updater.EventUpdaterService
import com.pelrafen.an4.utils.video.exo.ExoVideoView
import com.pelrafen.an4.utils.video.vlc.VlcVideoView
import okhttp3.HttpUrl
import timber.log.Timber

class ActionLambda2(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The context is only type-checked; the result is the captured ExoVideoView
                // itself, so every call yields the same instance.
                value as Context
                target as ExoVideoView
            }
            1 -> {
                val scope = value as DisposableEffectScope
                val model = target as DebugModel
                // start runs when the effect enters, and the returned onDispose result makes stop
                // run when it leaves, so the two calls stay paired.
                model.start()
                scope.onDispose { model.stop() }
            }
            2 -> {
                val scope = value as LazyGridScope
                val state = target as DebugState
                // The item count is fixed at 10, so indices 0 through 9 are each rendered with the
                // same shared state.
                scope.items(10) { index -> DebugStateItem(state, index) }
            }
            3 -> {
                val scope = value as DisposableEffectScope
                val model = target as EventItemModel
                // Nothing runs on entry; only uninit is tied to disposal.
                scope.onDispose { model.uninit() }
            }
            4 -> {
                val enabled = value as Boolean
                val starter = target as EventUpdaterService.Starter
                // true calls start and false calls stop, once per invocation, whatever the current
                // state.
                if (enabled) {
                    starter.start()
                } else {
                    starter.stop()
                }
                Unit
            }
            5 -> {
                val entity = value as Entity
                val configuration = target as IntellectClient.Configuration
                try {
                    // An empty linkedObjects string skips registration entirely.
                    if (entity.linkedObjects.length > 0) {
                        // Register this entity under every object id it links to.
                        for (linkedId in Regex(",").split(entity.linkedObjects, 0).dropLastWhile { it.isEmpty() }) {
                            val links = configuration.entitiesByLinkedObject
                            if (!links.containsKey(linkedId)) {
                                // The set for an id is created on first use; as a HashSet it
                                // ignores a repeated entity id.
                                links[linkedId] = HashSet()
                            }
                            links[linkedId]!!.add(entity.id)
                        }
                    }
                } catch (e: Exception) {
                    // Failures are printed and swallowed, so ids registered before the error stay
                    // registered.
                    e.printStackTrace()
                }
                Unit
            }
            // Acts as a match predicate; with a null target, only items whose url is null match.
            6 -> (value as MainState.ListItemTV).url == target as HttpUrl?
            7 -> {
                value as Boolean
                (target as MapsModel).changeLiveVideoOnMap()
                Unit
            }
            8 -> {
                // As in branch 0, the context is unused and the result is whatever getView
                // returns.
                value as Context
                (target as GeoMap).getView()
            }
            9 -> {
                val scope = value as GraphicsLayerScope
                val state = target as State<*>
                // The state must hold a Number; both axes get the same value, so scaling is
                // uniform.
                scope.scaleX = (state.value as Number).toFloat()
                scope.scaleY = (state.value as Number).toFloat()
                Unit
            }
            10 -> {
                val scope = value as DisposableEffectScope
                // When there is no current entry, the route falls back to an empty string before
                // it is logged and reported.
                val route = (target as NavController).currentBackStackEntry?.destination?.route ?: ""
                Timber.i("SHOW PREFERENCES route=$route")
                App.component.analytics().screenShown(route)
                // The disposal handler is empty; reporting happens once each time the effect
                // enters.
                scope.onDispose { }
            }
            11 -> {
                value as KeyboardActionScope
                (target as SoftwareKeyboardController?)?.hide()
                Unit
            }
            12 -> {
                val builder = value as NavGraphBuilder
                val controller = target as NavHostController
                // Each settings route gets its own index, 0 through 9 minus one, in this order;
                // the same controller is passed to every page.
                builder.composable(NavTarget.SettingsRoot().route) { SettingsPageContent(0, controller) }
                builder.composable(NavTarget.SettingsUI().route) { SettingsPageContent(1, controller) }
                builder.composable(NavTarget.SettingsVideo().route) { SettingsPageContent(2, controller) }
                builder.composable(NavTarget.SettingsConnection().route) { SettingsPageContent(3, controller) }
                builder.composable(NavTarget.SettingsMaps().route) { SettingsPageContent(4, controller) }
                builder.composable(NavTarget.SettingsNotifications().route) { SettingsPageContent(5, controller) }
                builder.composable(NavTarget.SettingsPrivacy().route) { SettingsPageContent(6, controller) }
                builder.composable(NavTarget.SettingsDebug().route) { SettingsPageContent(7, controller) }
                builder.composable(NavTarget.SettingsHelp().route) { SettingsPageContent(8, controller) }
                Unit
            }
            13 -> {
                val size = value as IntSize
                val sizes = target as SnapshotStateMap<Any?, Int>
                val totalWidth = sizes.values.sum()
                val width = size.width
                // A zero width gives Infinity or NaN here rather than throwing, and the check
                // below rejects both. Example: entries 100 and 150 with width 300 give total 250
                // and ratio 0.83.
                val ratio = totalWidth.toFloat() / width
                // Give the leftover width to the widest entry so the parts fill the whole width.
                if (width > 0 && ratio > 0.0f && ratio < 1.0f) {
                    // The map cannot be empty here, because a positive ratio needs a positive sum.
                    val widest = sizes.entries.maxByOrNull { it.value }!!
                    // In the example, the widest entry becomes 300 - (250 - 150) = 200, so the
                    // total is exactly 300; a ratio of 1 or more leaves the map unchanged.
                    sizes[widest.key] = width - (totalWidth - widest.value)
                }
                Unit
            }
            14 -> {
                val scope = value as Placeable.PlacementScope
                val placeable = target as Placeable
                // The content is placed at the origin, mirrored in right-to-left layouts.
                with(scope) { placeable.placeRelative(0, 0) }
                Unit
            }
            15 -> {
                val change = value as PointerInputChange
                (target as VelocityTracker).addPosition(change.uptimeMillis, change.position)
                Unit
            }
            16 -> {
                val anchors = value as DraggableAnchorsConfig<Boolean>
                with(anchors) {
                    true at 0.0f
                    // true anchors at 0 px and false at switcherSize converted to pixels with the
                    // captured density.
                    false at (target as Density).run { switcherSize.toPx() }
                }
                Unit
            }
            17 -> {
                val bitmap = value as Bitmap
                (target as VlcVideoView).listener?.onVideoFrame(bitmap)
                Unit
            }
            else -> {
                // Every kind outside 0 to 17 lands here; the target must be a four-argument
                // function, called with the measured width and fixed 0, 0 and 1.
                val coordinates = value as LayoutCoordinates
                (target as (Int, Float, Float, Float) -> Any?).invoke(
                    coordinates.size.width,
                    0.0f,
                    0.0f,
                    1.0f
                )
                Unit
            }
        }
    }
}
