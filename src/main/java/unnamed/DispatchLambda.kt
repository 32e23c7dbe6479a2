/*
 * Acts as a zero-argument function whose invoke casts four untyped slots to the types that the
 * kind branch expects and then runs one of ten actions. Some branches build Material state
 * holders, some forward dialog or sheet parameters, and others insert movable content, create the
 * date-input text state, dismiss a sheet, remove view listeners or enqueue unique work. Callers
 * must put objects of exactly those types in exactly that slot order, because any mismatch fails
 * with a ClassCastException only when invoke runs. Each call repeats its action: the state
 * branches return a new object every time, and the others return Unit.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.ComposerChangeListWriter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkRequest
import androidx.work.impl.OperationImpl
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Лямбда без аргументов, действие которой выбирается по номеру kind
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : () -> Any? {
    /**
     * Builds a kind-5 instance, storing the state, function, scope and animatable in slots first,
     * second, third and fourth in that order, because branch 5 reads them from those slots.
     */
    constructor(
        state: SheetState,
        scope: CoroutineScope,
        animatable: Animatable<*, *>,
        function: () -> Unit,
    ) : this(5, state, function, scope, animatable)

    /**
     * Branches 0, 3, 5 and 6 return Unit explicitly, and branches 1, 2, 4 and 8 return the object
     * they construct.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Forwards the dismiss callback, dialog properties and layout direction to the
            // ComposeDialogHost held in the first slot.
            0 -> {
                // updateParameters(onDismissRequest, properties, layoutDirection)
                (first as ComposeDialogHost).updateParameters(
                    second as () -> Unit,
                    third as DialogProperties,
                    fourth as LayoutDirection,
                )
                Unit
            }

            // Returns a new BackdropScaffoldState built from the four slots in their stored order.
            1 -> {
                // BackdropScaffoldState(initialValue, animationSpec, confirmStateChange, snackbarHostState)
                val b = first as BackdropValue
                val c = second as AnimationSpec<Float>
                val d = third as (BackdropValue) -> Boolean
                val e = fourth as SnackbarHostState
                BackdropScaffoldState(b, c, d, e)
            }

            // Returns a new BottomSheetState built from the four slots, with density in the second
            // slot.
            2 -> {
                // BottomSheetState(initialValue, density, animationSpec, confirmValueChange)
                val b = first as BottomSheetValue
                val c = second as Density
                val d = third as AnimationSpec<Float>
                val e = fourth as (BottomSheetValue) -> Boolean
                BottomSheetState(b, c, d, e)
            }

            // Each temporary swap is undone in a finally block, in reverse order, so the composer
            // gets back its change list, reader, n, v and implicitRootStart even if b.m throws.
            3 -> {
                // Вставка перемещаемого контента с временно подменёнными списком изменений и ридером
                val b = first as ComposerImpl
                val changeListWriter: ComposerChangeListWriter = b.N
                val changeList = second as ChangeList
                val reader = third as SlotReader
                val anchor = fourth as MovableContentStateReference
                // Saved before the swap so the outer finally can put it back.
                val previousChangeList = changeListWriter.changeList
                try {
                    changeListWriter.changeList = changeList
                    val previousReader = b.reader
                    val previousOverrides = b.n
                    val previousMap = b.v
                    // Both fields stay null for the length of the nested call and get back their
                    // saved values afterwards.
                    b.n = null
                    b.v = null
                    try {
                        b.reader = reader
                        val writer = b.N
                        val previousImplicitRootStart = writer.implicitRootStart
                        try {
                            // Kept false only while b.m runs with the anchor's content, locals and
                            // parameter.
                            writer.implicitRootStart = false
                            b.m(anchor.content, anchor.locals, anchor.parameter, true)
                        } finally {
                            writer.implicitRootStart = previousImplicitRootStart
                        }
                    } finally {
                        b.reader = previousReader
                        b.n = previousOverrides
                        b.v = previousMap
                    }
                } finally {
                    changeListWriter.changeList = previousChangeList
                }
                Unit
            }

            4 -> {
                // Начальное значение поля ввода даты
                val b = first as Long?
                val c = second as CalendarModel
                val d = third as DateInputFormat
                val e = fourth as Locale
                // A null date gives empty text, and so does a formatter that returns null, for
                // example when no value has been picked yet.
                val text = if (b != null) {
                    c.formatWithPattern(
                        b.toLong(),
                        d.patternWithoutDelimiters,
                        e,
                    ) ?: ""
                } else {
                    ""
                }
                // Wrapped in mutable state so the caller can edit it; the TextRange(0, 0)
                // selection puts the cursor at the start of the text.
                mutableStateOf(
                    TextFieldValue(
                        text = text,
                        selection = TextRange(0, 0),
                    )
                )
            }

            5 -> {
                // Частичное раскрытие листа или его скрытие с последующим вызовом функции
                val state = first as SheetState
                // The scope is read from the third slot because the secondary constructor put it
                // there.
                val scope = third as CoroutineScope
                // An expanded sheet that supports partial expansion launches two independent
                // coroutines in the same scope, and in this path the stored function is not
                // called. Any other sheet gets a hide job whose completion handler wraps the
                // function; kotlinx.coroutines calls that handler on normal completion and also on
                // cancellation or failure.
                if (state.currentValue == SheetValue.Expanded && state.hasPartiallyExpandedState) {
                    val animatable = fourth as Animatable<*, *>
                    scope.launch(
                        block = ResetAnimation(animatable, null),
                    )
                    scope.launch(
                        block = SheetPartialExpandCoroutine(state, null),
                    )
                } else {
                    scope.launch(
                        block = SheetHideJob(state, null),
                    ).invokeOnCompletion(
                        ActionLambda(5, second as () -> Unit),
                    )
                }
                Unit
            }

            // Forwards the dismiss callback, sheet properties and layout direction to c on the
            // object in the first slot.
            6 -> {
                // c(onDismissRequest, properties, layoutDirection)
                (first as androidx.compose.material3.q).c(
                    second as () -> Unit,
                    third as ModalBottomSheetProperties,
                    fourth as LayoutDirection,
                )
                Unit
            }

            // Removes three listeners from the view in the first slot: the scroll-changed listener
            // from its current ViewTreeObserver, then its layout-change listener, then its
            // attach-state listener.
            7 -> {
                // Отписка слушателей от представления
                ((first as View).viewTreeObserver as ViewTreeObserver).removeOnScrollChangedListener(
                    second as ViewTreeObserver.OnScrollChangedListener,
                )
                val view = first as View
                view.removeOnLayoutChangeListener(
                    third as View.OnLayoutChangeListener,
                )
                view.removeOnAttachStateChangeListener(
                    fourth as View.OnAttachStateChangeListener,
                )
            }

            // Returns a new SwipeToDismissBoxState whose fourth argument maps a total distance to
            // a threshold.
            8 -> {
                // SwipeToDismissBoxState(initialValue, density, confirmValueChange, positionalThreshold)
                val b = first as SwipeToDismissBoxValue
                val c = second as Density
                val d = third as (SwipeToDismissBoxValue) -> Boolean
                val e = fourth as (Float) -> Float
                SwipeToDismissBoxState(b, c, d, e)
            }

            else -> {
                // Постановка уникальной работы в очередь с политикой KEEP
                val requests = ListFactory.listOf(first as WorkRequest)
                val policy = ExistingWorkPolicy.KEEP
                val workManager = second as WorkManagerImpl
                val name = third as String
                val continuation = WorkContinuationImpl(workManager, name, policy, requests)
                val operation = fourth as OperationImpl
                EnqueueRunnable(
                    continuation,
                    operation,
                ).run()
            }
        }
    }
}
