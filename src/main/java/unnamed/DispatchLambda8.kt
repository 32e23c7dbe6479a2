/*
 * Packs an integer selector and two untyped values into a no-argument function whose invoke runs
 * one of twenty unrelated actions on key1 and key2, chosen by handleSourceKind; any other selector
 * installs a websocket extension. Each case casts both values to the types it needs, so the
 * creator must pair the selector with matching arguments. Results vary by case: a transformed text
 * value or null, a new state object, a resource, or Unit after a side effect.
 */
package unnamed

import android.content.Context
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.CodepointTransformation
import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.toVisualText
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.calculateSelectionMagnifierCenterAndroid
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.calculateFraction
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.datastore.preferences.preferencesDataStoreFile
import com.fendetor.appyx.navigation.lifecycle.Lifecycle
import com.fendetor.appyx.navigation.lifecycle.PlatformLifecycleEventObserver
import com.fendetor.appyx.utils.customisations.NodeCustomisationDirectoryImpl
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.writer
import io.ktor.websocket.WebSocketExtension
import io.ktor.websocket.WebSocketExtensionFactory
import kotlinx.coroutines.GlobalScope
import kotlin.coroutines.CoroutineContext

@Suppress("UNCHECKED_CAST")
class DispatchLambda8(
    val handleSourceKind: Int,
    val key1: Any?,
    val key2: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (handleSourceKind) {
            19 -> {
                val state = key1 as TransformedTextFieldState
                val text = state.a.value
                val selectionWedgeAffinity = state.selectionWedgeAffinity
                // Key2's output transformation edits a buffer of the current text while this
                // calculator records each edit, so offsets can later be mapped from the original
                // into the transformed text.
                val calculator = OffsetMappingCalculator()
                val buffer = TextFieldBuffer(text, offsetMappingCalculator = calculator)
                with(key2 as OutputTransformation) { buffer.transformOutput() }
                // no output changes means there is no transformed text
                if (buffer.changes.changeCount == 0) {
                    null
                } else {
                    // Selection and composition go through the same calculator that recorded the
                    // edits, together with the state's wedge affinity; a null composition stays
                    // null.
                    val selection = SelectionMapper.mapSelection(text.selection, calculator, selectionWedgeAffinity)
                    val composition = text.composition?.let {
                        SelectionMapper.mapSelection(it, calculator, selectionWedgeAffinity)
                    }
                    TransformedTextValue(buffer.toTextFieldCharSequence(selection, composition), calculator)
                }
            }

            18 -> {
                val state = key1 as TransformedTextFieldState
                // Uses the text inside state.e when it holds a TransformedTextValue and state.a's
                // value otherwise, so the codepoint transformation stacks on an already
                // transformed value when one is stored.
                val text = (state.e?.value as TransformedTextValue?)?.text ?: state.a.value
                val selectionWedgeAffinity = state.selectionWedgeAffinity
                val calculator = OffsetMappingCalculator()
                val visualText = text.toVisualText(key2 as CodepointTransformation, calculator)
                // the same instance means the codepoint transformation changed nothing
                if (visualText === text) {
                    null
                } else {
                    val selection = SelectionMapper.mapSelection(text.selection, calculator, selectionWedgeAffinity)
                    val composition = text.composition?.let {
                        SelectionMapper.mapSelection(it, calculator, selectionWedgeAffinity)
                    }
                    TransformedTextValue(TextFieldCharSequence(visualText, selection, composition), calculator)
                }
            }

            // Only builds a message naming both handles; nothing is logged here.
            17 -> "Selection Handle drag cancelled for draggingHandle: " +
                    "${(key1 as TextFieldSelectionState).draggingHandle} definedOn: ${key2 as Handle}"

            // Case 10 does the same for SelectionManager: the current size is read from key2 and
            // used to centre the magnifier.
            16 -> (key1 as TextFieldSelectionManager).calculateSelectionMagnifierCenterAndroid(
                (key2 as MutableState<IntSize>).value
            )

            15 -> {
                // Focus is requested only when the selection state is not focused, so repeated
                // calls do nothing once focus is held.
                if (!(key1 as TextFieldSelectionState).isFocused) {
                    (key2 as TextFieldDecoratorModifierNode).requestFocus()
                }
                Unit
            }

            // Key2 decides whether each requested value change is allowed.
            14 -> DismissState(key1 as DismissValue, key2 as (DismissValue) -> Boolean)
            13 -> {
                val entry = key2 as LegacySnackbarHostEntry
                val currentKey = entry.currentKey
                val snackbarData = key1 as androidx.compose.material.SnackbarData
                // When the given snackbar is no longer the entry's current one, the items matched
                // by ItemPredicate are removed and the recompose scope, if any, is invalidated so
                // the host recomposes without them; case 12 does the same with Material 3 types.
                if (snackbarData != currentKey) {
                    entry.items.removeAll(ItemPredicate(snackbarData, 13))
                    entry.recomposeScope?.invalidate()
                }
                Unit
            }

            12 -> {
                val entry = key2 as SnackbarHostEntry
                val currentKey = entry.currentKey
                val snackbarData = key1 as SnackbarData
                if (snackbarData != currentKey) {
                    entry.items.removeAll(ItemPredicate(snackbarData, 12))
                    entry.recomposeScope?.invalidate()
                }
                Unit
            }

            11 -> (key1 as Context).getSharedPreferences(key2 as String, Context.MODE_PRIVATE)
            10 -> {
                (key1 as SelectionManager).calculateSelectionMagnifierCenterAndroid(
                    (key2 as MutableState<IntSize>).value
                )
            }

            // Returns key1 when non-null; otherwise a rect from the origin to the size of attached
            // coordinates, or null when detached. For example, an attached 100 by 40 layout gives
            // Rect(0, 0, 100, 40).
            9 -> {
                (key1 as Rect?) ?: (key2 as LayoutCoordinates).takeIf { it.isAttached }
                    ?.let { it.size.toSize().toRect() }
            }
            // Marks every element of the set as written in key2's composition.
            8 -> {
                (key1 as MutableScatterSet<Any>).forEach { element ->
                    (key2 as ControlledComposition).recordWriteOf(element)
                }
                Unit
            }
            7 -> {
                val keyIterator = key1 as MutableIntState
                // Cycles an index through key2's array: with size 3 it goes 0, 1, 2, 0. An empty
                // array divides by zero and throws.
                keyIterator.intValue = (keyIterator.intValue + 1) % (key2 as Array<*>).size
                Unit
            }
            6 -> (key1 as Context).preferencesDataStoreFile((key2 as PreferenceDataStoreSingletonDelegate).a)
            5 -> {
                (key1 as Lifecycle).removeObserver(key2 as PlatformLifecycleEventObserver)
                Unit
            }
            4 -> {
                val content = key2 as OutgoingContent
                // Starts a writer coroutine in GlobalScope with key1's context and returns its
                // channel at once, so the caller reads while the content is written; content that
                // is not WriteChannelContent fails its cast inside the coroutine.
                GlobalScope.writer(
                    coroutineContext = (key1 as CoroutineContext)
                ) { (content as OutgoingContent.WriteChannelContent).writeTo(channel) }.channel
            }
            // Builds a directory from key1, which may be null, runs key2 on it as a configuration
            // block and returns it.
            3 -> NodeCustomisationDirectoryImpl(key1 as NodeCustomisationDirectoryImpl?)
                .apply(key2 as NodeCustomisationDirectoryImpl.() -> Unit)
            2 -> androidx.compose.material3.DrawerState(
                key1 as DrawerValue,
                key2 as (DrawerValue) -> Boolean
            )

            // Key2's float is the first bound, 0 the second, and the drawer's current offset the
            // position.
            1 -> calculateFraction(
                (key2 as MutableFloatState).floatValue,
                0f,
                (key1 as DrawerState).requireOffset()
            )

            0 -> {
                (key1 as ModalBottomSheetState).density = key2 as Density
                Unit
            }

            else -> (key1 as WebSocketExtensionFactory<Any, WebSocketExtension<Any>>)
                .install(key2 as Any.() -> Unit)
        }
    }
}
