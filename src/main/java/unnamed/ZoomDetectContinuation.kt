/*
 * Keeps the locals of the zoom detection in Transformable.kt across suspensions: pointer scope,
 * channel, callback, current event, pan, zoom, rotation, touch slop, the slop-passed flag, a loop
 * index and count, plus result and label. On resume it stores the result and flags label with the
 * sign bit. It then calls the detectZoom access method with null arguments and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.TransformableKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import kotlinx.coroutines.channels.Channel

/**
 * Continuation of the zoom detection in Transformable.kt.
 */
class ZoomDetectContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var awaitScope: AwaitPointerEventScope? = null
    @JvmField var channel: Channel<*>? = null
    @JvmField var callback: Function1<*, *>? = null
    @JvmField var event: PointerEvent? = null
    @JvmField var pastTouchSlop: Boolean = false
    @JvmField var rotation: Float = 0f
    @JvmField var zoom: Float = 0f
    @JvmField var touchSlop: Float = 0f
    /**
     * Long is wide enough to hold a packed Compose Offset of two floats.
     */
    @JvmField var pan: Long = 0L
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
    @JvmField var state: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit keeps the low bits. For example, label 2 becomes -2147483646.
        this.label = this.label or Int.MIN_VALUE
        return TransformableKt.`access$detectZoom`(null, false, null, null, this)
    }
}
