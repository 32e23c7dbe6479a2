package unnamed

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext

suspend fun PointerInputScope.PointerInputAwaitCoroutine(pass: PointerEventPass, onEvent: Function1<Any, Unit>) {
    // Read before entering awaitPointerEventScope so that trackPointerMoves gets the outer
    // coroutine's context.
    val context = coroutineContext
    awaitPointerEventScope {
        trackPointerMoves(context, pass, onEvent)
    }
}
