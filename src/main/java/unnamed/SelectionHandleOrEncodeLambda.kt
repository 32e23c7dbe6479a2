/*
 * Packs two unrelated one-argument callbacks into one class, chosen by the constructor used: one
 * writes selection handle info into semantics, and the other URL-encodes one byte. The two Boolean
 * fields and target mean different things in each mode, so invoke must cast target and value to
 * what that mode's constructor stored.
 */
package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

import io.ktor.http.CodecsKt

/**
 * Mode 0 sets the selection handle info of an [OffsetProvider] on a semantics receiver;
 * mode 1 appends one URL-encoded byte to a [StringBuilder].
 */
class SelectionHandleOrEncodeLambda : Any, (Any?) -> Unit {

    /**
     * Set to 0 by the OffsetProvider constructor and 1 by the StringBuilder one; invoke treats any
     * value other than 0 as encoding.
     */
    private var mode: Int

    /**
     * In mode 0 this picks the start handle over the end handle; in mode 1 it makes a space become
     * '+' instead of %20.
     */
    private var isStartOrSpaceAsPlus: Boolean

    /**
     * In mode 0 this picks the left anchor over the right; in mode 1, when true, bytes outside
     * URL_ALPHABET are percent-encoded even if URL_PROTOCOL_PART contains them.
     */
    private var isLeftOrKeepSlash: Boolean

    private var target: Any

    constructor(

        textFieldSelectionManager: OffsetProvider,

        isStartHandle: Boolean,
        isLeftAnchor: Boolean
    ) {
        mode = 0
        isStartOrSpaceAsPlus = isStartHandle
        isLeftOrKeepSlash = isLeftAnchor
        target = textFieldSelectionManager
    }

    constructor(

        spaceToPlus: Boolean,
        builder: StringBuilder,
        encodeFull: Boolean
    ) {
        mode = 1
        isStartOrSpaceAsPlus = spaceToPlus
        isLeftOrKeepSlash = encodeFull
        target = builder
    }

    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val it = value as SemanticsPropertyReceiver
                val target = target as OffsetProvider
                val offset = target.provide()
                // The last argument is true only when the provided offset is specified.
                val info = SelectionHandleInfo(
                    if (isStartOrSpaceAsPlus) Handle.SelectionStart else Handle.SelectionEnd,
                    offset,
                    if (isLeftOrKeepSlash) SelectionHandleAnchor.Left else SelectionHandleAnchor.Right,
                    offset.isSpecified
                )
                val key = SelectionHandleInfoKey
                it[key] = info
            }
            else -> {
                val byteValue = (value as Number).toByte()
                val builder = target as StringBuilder
                // Spaces are checked before the alphabet test: byte 32 appends '+' when
                // isStartOrSpaceAsPlus is true, or "%20" when it is false.
                if (byteValue == 32.toByte()) {
                    if (isStartOrSpaceAsPlus) {
                        builder.append('+')
                    } else {
                        builder.append("%20")
                    }
                } else if (!CodecsKt.URL_ALPHABET.contains(byteValue) && (
                        isLeftOrKeepSlash || !CodecsKt.URL_PROTOCOL_PART.contains(byteValue)
                    )
                ) {
                    builder.append(CodecsKt.percentEncode(byteValue))
                } else {
                    builder.append(byteValue.toInt().toChar())
                }
            }
        }
    }
}
