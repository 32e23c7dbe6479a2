/*
 * Fills a lazy list or binds a camera preview, with the branch fixed by whichever public
 * constructor built it: 0 and 1 walk the ListItem list in itemsState, adding sticky headers and
 * items, 2 adds one item per preference entry, and 3 starts camera setup on a PreviewView. The
 * shared fields hold different types per branch, such as an Appearance, SettingValueState or
 * LifecycleOwner in auxiliary and a state map, LazyListState, list or Context in extra, and each
 * branch casts them back. invoke must get a LazyListScope for branches 0 to 2 and a PreviewView
 * for 3, else the cast fails.
 */
package unnamed

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.pelrafen.an4.ui.detectors.Appearance
import com.pelrafen.an4.ui.settings.PrefItemsContent
import com.pelrafen.an4.ui.settings.PrefItemsContentType
import com.pelrafen.an4.ui.settings.SettingValueState
import com.pelrafen.an4.ui.utils.events.ListItem
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * Only the public constructors call this one, and each fixes the branch number, so a branch always
 * finds the field types its casts expect.
 */
public class LazyItemsBuilder private constructor(
    public val branch: Int,
    public val itemsState: MutableState<*>,
    public val auxiliary: Any?,
    public val callback: Function<*>,
    public val flag: Boolean,
    public val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * In the camera constructor, context goes to extra and lifecycleOwner goes to auxiliary, which
     * branch 3 casts back.
     */
    public constructor(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        state: MutableState<*>,
        enabled: Boolean,
        handler: Function2<*, *, *>,
    ) : this(3, state, lifecycleOwner, handler, enabled, context)
    public constructor(
        state: MutableState<*>,
        expandedStates: SnapshotStateMap<*, *>,
        appearance: Appearance,
        handler: Function2<*, *, *>,
        enabled: Boolean,
    ) : this(0, state, appearance, handler, enabled, expandedStates)
    public constructor(
        state: MutableState<*>,
        appearance: Appearance,
        handler: Function2<*, *, *>,
        enabled: Boolean,
        listState: LazyListState,
    ) : this(1, state, appearance, handler, enabled, listState)
    /**
     * In the settings constructor, the items list goes to extra and the value state goes to
     * auxiliary, and handler is a one-argument function here.
     */
    public constructor(
        items: List<*>,
        valueState: SettingValueState,
        handler: Function1<*, *>,
        state: MutableState<*>,
        enabled: Boolean,
    ) : this(2, state, valueState, handler, enabled, items)

    /**
     * Any branch number other than 0, 1 or 2 falls to the camera branch.
     */
    override operator fun invoke(p: Any?): Any? = when (this.branch) {
        0 -> {
            val scope = p as LazyListScope
            (this.itemsState.value as List<*>).forEachIndexed { i, element ->
                val item = element as ListItem
                if (item is ListItem.Header) {
                    // Header keys come from the name alone, so two headers with the same name
                    // produce the same key, and the lazy list rejects the duplicate.
                    val key = "stickyHeader${item.name}"
                    LazyScopeDefaults.stickyHeader(
                        scope, key, null,
                        composableLambdaInstance(-1435794355, true, HeaderContent(item)), 2, null
                    )
                } else if (item is ListItem.HeaderCollapsible) {
                    val key = "stickyHeader${item.name}"
                    // The expanded-state map is in extra only when the SnapshotStateMap
                    // constructor was used, and that constructor is the only one that selects
                    // branch 0.
                    val expandedStates = this.extra as SnapshotStateMap<*, *>
                    LazyScopeDefaults.stickyHeader(
                        scope, key, null,
                        composableLambdaInstance(-258344892, true, CollapsibleHeaderContent(expandedStates, item)), 2, null
                    )
                } else {
                    val appearance = this.auxiliary as Appearance
                    val handler = this.callback as Function2<*, *, *>
                    if (item is ListItem.Single) {
                        // Items are added with a null key, so the list keys them by position.
                        LazyScopeDefaults.item(
                            scope, null, null,
                            composableLambdaInstance(-1968991832, true, SingleContent(item, i, appearance, handler, this.flag)), 3, null
                        )
                    } else {
                        // Any ListItem subtype other than Header, HeaderCollapsible, Single or Row
                        // stops the build with NoWhenBranchMatchedException.
                        if (item !is ListItem.Row) {
                            throw NoWhenBranchMatchedException()
                        }
                        LazyScopeDefaults.item(
                            scope, null, null,
                            composableLambdaInstance(-143356055, true, RowContent(item, appearance, handler, this.flag)), 3, null
                        )
                    }
                }
            }
            Unit
        }
        1 -> {
            val scope = p as LazyListScope
            (this.itemsState.value as List<*>).forEachIndexed { i, element ->
                val item = element as ListItem
                // Unlike branch 0, a HeaderCollapsible, or any subtype besides Header, Single and
                // Row, adds nothing here and raises no error.
                if (item is ListItem.Header) {
                    val key = "stickyHeader${item.name}"
                    LazyScopeDefaults.stickyHeader(
                        scope, key, null,
                        composableLambdaInstance(2059395761, true, ListHeaderContent(item)), 2, null
                    )
                } else {
                    val appearance = this.auxiliary as Appearance
                    val handler = this.callback as Function2<*, *, *>
                    if (item is ListItem.Single) {
                        // extra holds the LazyListState only in this branch, and Single items get
                        // it along with their index i.
                        val listState = this.extra as LazyListState
                        LazyScopeDefaults.item(
                            scope, null, null,
                            composableLambdaInstance(2035216715, true, ListSingleContent(item, i, appearance, handler, this.flag, listState)), 3, null
                        )
                    } else if (item is ListItem.Row) {
                        LazyScopeDefaults.item(
                            scope, null, null,
                            composableLambdaInstance(-120910708, true, ListRowContent(item, appearance, handler, this.flag)), 3, null
                        )
                    }
                }
            }
            Unit
        }
        2 -> {
            val scope = p as LazyListScope
            val items = this.extra as List<*>
            val size = items.size
            val contentType = PrefItemsContentType(items)
            val valueState = this.auxiliary as SettingValueState
            val handler = this.callback as Function1<*, *>
            // items passes only a count, so the content lambda gets an index into the same list,
            // and an empty list adds no items.
            scope.items(
                size, null, contentType,
                composableLambdaInstance(
                    -1091073711, true,
                    PrefItemsContent(items, valueState, handler, this.itemsState, this.flag)
                ) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
        else -> {
            val view = p as PreviewView
            Timber.d("feix update scanerView")
            val selector = CameraSelector.Builder().requireLensFacing(1).build()
            // A new single-thread executor is created on each invoke and passed to
            // CameraProviderListener with the rest of the state.
            val service = Executors.newSingleThreadExecutor()
            val context = this.extra as Context
            // getInstance returns a future, and the binding work runs in CameraProviderListener
            // once it completes, on the main thread through the main executor.
            val instance: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)
            val lifecycleOwner = this.auxiliary as LifecycleOwner
            val handler = this.callback as Function2<*, *, *>
            instance.addListener(
                CameraProviderListener(instance, lifecycleOwner, selector, view, this.itemsState, this.flag, handler, service),
                ContextCompat.getMainExecutor(context)
            )
            Unit
        }
    }
}
