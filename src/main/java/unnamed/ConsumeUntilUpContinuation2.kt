package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Suspension state of the wait for all pointers going up
class ConsumeUntilUpContinuation2(
    var scope: AwaitPointerEventScope? = null,
    var result: Any? = null,
    var label: Int = 0
)
