/*
 * Puts thirty behaviours, kinds 0 through 29, behind one (Any?) -> Any? type. invoke casts p1 to
 * the type the chosen kind expects and runs that body, so an argument of the wrong type fails at
 * the cast. Results can be text, Unit, Boolean, Float, a DeleteSurroundingTextCommand or null.
 * Several kinds have identical bodies and differ only in the companion field that holds them.
 */
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.text.input.internal.EditingBuffer
import androidx.compose.foundation.text.input.internal.finishComposingText
import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isContainer
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue

import com.google.accompanist.systemuicontroller.a

import io.ktor.network.tls.TLSConfigBuilder

import kotlin.jvm.internal.Lambda

// One-argument lambdas selected by kind; the companion holds one instance per kind.
class SharedLambda(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    @Suppress("DEPRECATION")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Runs finishComposingText on the buffer and returns its result.
        0 -> ({ it: EditingBuffer -> it.finishComposingText() })(p1 as EditingBuffer)
        // Returns s unchanged and throws IllegalArgumentException without a message only for a
        // zero-length string; a string of spaces passes.
        1 -> ({ s: String -> if (s.isEmpty()) throw IllegalArgumentException(); s })(p1 as String)
        // Kinds 2 to 4 are the same String identity; the cast makes a non-String argument throw
        // instead of passing through.
        2 -> ({ it: String -> it })(p1 as String)
        3 -> ({ it: String -> it })(p1 as String)
        4 -> ({ it: String -> it })(p1 as String)
        // Kinds 5 to 7 turn any CharSequence, such as a StringBuilder, into a String.
        5 -> (CharSequence::toString)(p1 as CharSequence)
        6 -> (CharSequence::toString)(p1 as CharSequence)
        7 -> (CharSequence::toString)(p1 as CharSequence)
        // Kinds 8 and 9 mark the semantics node as a container and return Unit.
        8 -> ({ it: SemanticsPropertyReceiver -> it.isContainer = true })(p1 as SemanticsPropertyReceiver)
        9 -> ({ it: SemanticsPropertyReceiver -> it.isContainer = true })(p1 as SemanticsPropertyReceiver)
        // Kinds 10 to 12 accept an animation scope, ignore it and return Unit.
        10 -> ({ it: AnimationScope<*, *> -> })(p1 as AnimationScope<*, *>)
        11 -> ({ it: AnimationScope<*, *> -> })(p1 as AnimationScope<*, *>)
        12 -> ({ it: AnimationScope<*, *> -> })(p1 as AnimationScope<*, *>)
        // Kind 13 answers true for every swipe value. Kinds 14 and 15 never read p1, so they
        // return true even for null.
        13 -> ({ it: SwipeToDismissBoxValue -> true })(p1 as SwipeToDismissBoxValue)
        14 -> ({ true })()
        15 -> ({ true })()
        // Converts through toFloat first, so any Number works: 10 gives 7.0f.
        16 -> ({ it: Number -> it.toFloat() * 0.7f })(p1 as Number)
        // Returns a.compositeOver(it), with the argument as the background colour.
        17 -> ({ it: Color -> a.compositeOver(it) })(p1 as Color)
        // Kinds 18 and 19 leave the TLS builder untouched.
        18 -> ({ it: TLSConfigBuilder -> })(p1 as TLSConfigBuilder)
        19 -> ({ it: TLSConfigBuilder -> })(p1 as TLSConfigBuilder)
        // 10 gives -1.0f.
        20 -> ({ it: Number -> it.toFloat() * -0.1f })(p1 as Number)
        // 3 gives -3.0f.
        21 -> ({ it: Number -> -it.toFloat() })(p1 as Number)
        // Converts the number, discards the result and returns Unit.
        22 -> ({ it: Number -> it.toFloat(); Unit })(p1 as Number)
        // Kinds 23 and 24 move the cursor in the prepared selection, discard whatever the move
        // returns and yield Unit.
        23 -> ({ it: TextFieldPreparedSelection -> it.moveCursorLeft(); Unit })(p1 as TextFieldPreparedSelection)
        24 -> ({ it: TextFieldPreparedSelection -> it.moveCursorRight(); Unit })(p1 as TextFieldPreparedSelection)
        25 -> ({ it: TextFieldValue -> })(p1 as TextFieldValue)
        // Kinds 26 and 27 do the same for the foundation.text.selection class, which differs from
        // the imported class of the same simple name; that is why the name is fully qualified.
        26 -> ({ it: androidx.compose.foundation.text.selection.TextFieldPreparedSelection ->
                    it.moveCursorLeft()
                    Unit
                })(p1 as androidx.compose.foundation.text.selection.TextFieldPreparedSelection)
        27 -> ({ it: androidx.compose.foundation.text.selection.TextFieldPreparedSelection ->
                    it.moveCursorRight()
                    Unit
                })(p1 as androidx.compose.foundation.text.selection.TextFieldPreparedSelection)
        28 -> ({ it: androidx.compose.foundation.text.selection.TextFieldPreparedSelection ->
                    val end = it.selection.end
                    // Deletes from the preceding character index up to the selection end: end 5
                    // with preceding index 3 gives DeleteSurroundingTextCommand(2, 0), which
                    // removes two characters before the cursor.
                    DeleteSurroundingTextCommand(end - it.precedingCharacterIndex, 0)
                })(p1 as androidx.compose.foundation.text.selection.TextFieldPreparedSelection)
        else -> ({ it: androidx.compose.foundation.text.selection.TextFieldPreparedSelection ->
                    val next = it.nextCharacterIndex
                    // A next index of -1 yields null instead of a command; otherwise end 5 with
                    // next 6 gives DeleteSurroundingTextCommand(0, 1).
                    if (next != -1) {
                        val end = it.selection.end
                        DeleteSurroundingTextCommand(0, next - end)
                    } else {
                        null
                    }
                })(p1 as androidx.compose.foundation.text.selection.TextFieldPreparedSelection)
    }

    /**
     * Each field is a shared instance with arity 1 and a distinct kind from 0 to 29 that matches
     * its branch in invoke.
     */
    companion object {
        @JvmField val FINISH_COMPOSING_TEXT = SharedLambda(1, 0)
        @JvmField val REQUIRE_NON_EMPTY = SharedLambda(1, 1)
        @JvmField val IDENTITY_STRING = SharedLambda(1, 2)
        @JvmField val IDENTITY_STRING_B = SharedLambda(1, 3)
        @JvmField val IDENTITY_LINE = SharedLambda(1, 4)
        @JvmField val CHAR_SEQUENCE_TO_STRING = SharedLambda(1, 5)
        @JvmField val CHAR_SEQUENCE_TO_STRING_B = SharedLambda(1, 6)
        @JvmField val CHAR_SEQUENCE_TO_STRING_C = SharedLambda(1, 7)
        @JvmField val SET_CONTAINER = SharedLambda(1, 8)
        @JvmField val SET_CONTAINER_B = SharedLambda(1, 9)
        @JvmField val ANIMATION_SCOPE_UNIT = SharedLambda(1, 10)
        @JvmField val ANIMATION_SCOPE_UNIT_B = SharedLambda(1, 11)
        @JvmField val ANIMATION_SCOPE_UNIT_C = SharedLambda(1, 12)
        @JvmField val SWIPE_TRUE = SharedLambda(1, 13)
        @JvmField val ALWAYS_TRUE = SharedLambda(1, 14)
        @JvmField val ALWAYS_TRUE_B = SharedLambda(1, 15)
        @JvmField val SCALE_07 = SharedLambda(1, 16)
        @JvmField val COMPOSITE_OVER = SharedLambda(1, 17)
        @JvmField val TLS_CONFIG = SharedLambda(1, 18)
        @JvmField val TLS_CONFIG_B = SharedLambda(1, 19)
        @JvmField val NEGATIVE_SCALE_01 = SharedLambda(1, 20)
        @JvmField val NEGATE_FLOAT = SharedLambda(1, 21)
        @JvmField val NOOP_FLOAT = SharedLambda(1, 22)
        @JvmField val MOVE_CURSOR_LEFT = SharedLambda(1, 23)
        @JvmField val MOVE_CURSOR_RIGHT = SharedLambda(1, 24)
        @JvmField val NOOP_TEXT_FIELD_VALUE = SharedLambda(1, 25)
        @JvmField val MOVE_CURSOR_LEFT_B = SharedLambda(1, 26)
        @JvmField val MOVE_CURSOR_RIGHT_B = SharedLambda(1, 27)
        @JvmField val DELETE_BEFORE_CURSOR = SharedLambda(1, 28)
        /**
         * Kind 29 is served by the else branch, as any kind above 28 would be.
         */
        @JvmField val DELETE_AFTER_CURSOR = SharedLambda(1, 29)
    }
}
