/*
 * Small factories that each capture an argument and return a lambda: a cookie expiry filter,
 * constant or negated offsets computed in a Density scope, a cursor handle semantics setter, a
 * constant function, a long writer and a proportion mapper built on proportionOf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.fendetor.appyx.interactions.ui.math.proportionOf
import io.ktor.http.Cookie
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.writeLong

// True when the cookie has an expiry date earlier than the given timestamp.
fun cookieExpiresBefore(timestamp: Long): (Cookie) -> Boolean = { cookie ->
    val expires = cookie.expires
    if (expires != null) expires.timestamp < timestamp else false
}

fun fixedOffset(offset: IntOffset): Density.() -> IntOffset = { offset }

/**
 * Flips both axes, e.g. (3, -4) becomes (-3, 4).
 */
fun negatedOffset(offset: IntOffset): Density.() -> IntOffset = {
    IntOffset(-offset.x, -offset.y)
}

fun cursorHandleInfo(position: Offset): SemanticsPropertyReceiver.() -> Unit = {
    set(
        SelectionHandleInfoKey,
        SelectionHandleInfo(Handle.Cursor, position, SelectionHandleAnchor.Middle, true)
    )
}

/**
 * Ignores its argument and returns the captured value on every call.
 */
fun constantValue(value: Long): (Any?) -> Long = { value }

/**
 * Appends the value to the packet as eight bytes.
 */
fun longWriter(value: Long): BytePacketBuilder.() -> Unit = {
    writeLong(value)
}

fun proportionTo(target: Offset) = { offset: Offset -> proportionOf(offset, target) }
