// Uses internal members of Compose UI and Compose Foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.animation.Animator
import android.os.Parcelable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.platformDefaultKeyMapping
import androidx.compose.material.BackdropValue
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.copyText
import androidx.compose.ui.semantics.cutText
import androidx.compose.ui.semantics.password
import androidx.compose.ui.tooling.data.Group
import androidx.sqlite.db.SupportSQLiteStatement
import coil.compose.AsyncImagePainter
import com.fendetor.appyx.components.backstack.ui.fader.BackStackFader
import com.fendetor.appyx.interactions.ui.context.UiContext
import io.ktor.client.request.HttpRequestBuilder
import org.http4k.asString
import org.http4k.core.Body

/**
 * Maps one fixed index to one action on an untyped parameter. Each branch casts the parameter to
 * the type it expects, so a value of the wrong type throws ClassCastException before anything
 * runs. Branches that only cast act as type checks that return the input or a constant.
 */
private class ActionDispatchLambda(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        return when (caseIndex) {
            // Cases 0 to 2 return the same Boolean back. A null parameter fails the cast instead
            // of passing through.
            0 -> param as Boolean
            1 -> param as Boolean
            2 -> param as Boolean
            3 -> param as AnimationVector
            4 -> param as AnimationVector
            // Cases 5 and 6 accept any Group and always answer true.
            5 -> {
                param as Group
                true
            }

            6 -> {
                param as Group
                true
            }

            // Cases 7 and 8 accept an Animator and do nothing with it.
            7 -> {
                param as Animator
                Unit
            }

            8 -> {
                param as Animator
                Unit
            }

            9 -> param as AsyncImagePainter.State
            10 -> {
                param as SupportSQLiteStatement
                // execute yields nothing to pass on, so this case returns null. Cases 11 to 14
                // return the statement's own result: the inserted row ID, the count of rows
                // changed, or a single long or string query value.
                param.execute()
                null
            }

            11 -> {
                param as SupportSQLiteStatement
                param.executeInsert()
            }

            12 -> {
                param as SupportSQLiteStatement
                param.executeUpdateDelete()
            }

            13 -> {
                param as SupportSQLiteStatement
                param.simpleQueryForLong()
            }

            14 -> {
                param as SupportSQLiteStatement
                param.simpleQueryForString()
            }

            15 -> {
                param as UiContext
                // Wraps the UI context in a new fader on every call, so no instance is shared
                // between calls.
                BackStackFader<Any>(param)
            }

            16 -> {
                param  as BackdropValue
                true
            }

            17 -> {
                param as androidx.compose.ui.node.BackwardsCompatNode
                param.onDrawCacheReadsChanged()
            }

            18 -> {
                param as androidx.compose.ui.node.BackwardsCompatNode
                param.updateModifierLocalConsumer()
            }

            19 -> {
                param as GraphicsLayerScope
                // Setting alpha to 0 makes the layer draw nothing while it still takes part in
                // layout.
                param.alpha = 0f
                Unit
            }

            20 -> {
                param as Parcelable
                Unit
            }

            // Cases 21, 25 and 26 differ only in the constant they return for any request builder.
            21 -> {
                param as HttpRequestBuilder
                false
            }
            22 -> {
                // Marks the node as a password field. It still registers copy and cut handlers
                // taken from TextClipboardActions on the same receiver.
                val receiver = param as SemanticsPropertyReceiver
                receiver.password()
                receiver.copyText(action = TextClipboardActions.COPY_ACTION)
                receiver.cutText(action = TextClipboardActions.CUT_ACTION)
            }
            23 -> {
                val event = param as KeyEvent
                // An event the default mapping does not recognise gives null, which matches
                // neither command, so the result is false.
                val command = platformDefaultKeyMapping.map(event)
                command == KeyCommand.COPY || command == KeyCommand.CUT
            }
            // Accepts any Number. Fractions are truncated toward zero, so 3.9 gives 3 and -3.9
            // gives -3.
            24 -> (param as Number).toLong()
            25 -> { param as HttpRequestBuilder; true }
            26 -> { param as HttpRequestBuilder; true }
            // Cases 27 and 28 convert between an http4k Body and its text in opposite directions.
            27 -> { param as Body; param.payload.asString() }
            28 -> { param as String; org.http4k.core.Body(param) }
            else -> {
                // Every index outside 0 to 28, including negative ones, reaches this branch.
                param as ContentDrawScope
                param.drawContent()
            }
        }
    }

    /**
     * Shared instances, one per index, so callers never build a dispatcher themselves.
     * DRAW_CONTENT uses 29, which has no case of its own and falls to the else branch.
     */
    companion object {
        val BOOLEAN_PASS_ZERO = ActionDispatchLambda(0)
        val BOOLEAN_PASS_ONE = ActionDispatchLambda(1)
        val BOOLEAN_PASS_TWO = ActionDispatchLambda(2)
        val ANIMATION_VECTOR_PASS = ActionDispatchLambda(3)
        val ANIMATION_VECTOR_PASS_TWO = ActionDispatchLambda(4)
        val GROUP_TRUE_PASS = ActionDispatchLambda(5)
        val GROUP_TRUE_PASS_TWO = ActionDispatchLambda(6)
        val ANIMATOR_UNIT_PASS = ActionDispatchLambda(7)
        val ANIMATOR_UNIT_PASS_TWO = ActionDispatchLambda(8)
        val IMAGE_STATE_PASS = ActionDispatchLambda(9)
        val SQLITE_EXECUTE = ActionDispatchLambda(10)
        val SQLITE_INSERT = ActionDispatchLambda(11)
        val SQLITE_UPDATE_DELETE = ActionDispatchLambda(12)
        val SQLITE_LONG_QUERY = ActionDispatchLambda(13)
        val SQLITE_STRING_QUERY = ActionDispatchLambda(14)
        val BACKSTACK_FADER = ActionDispatchLambda(15)
        val BACKDROP_TRUE = ActionDispatchLambda(16)
        val CACHE_READS_CHANGED = ActionDispatchLambda(17)
        val MODIFIER_LOCAL_UPDATE = ActionDispatchLambda(18)
        val GRAPHICS_ALPHA_ZERO = ActionDispatchLambda(19)
        val PARCELABLE_UNIT = ActionDispatchLambda(20)
        val REQUEST_FALSE = ActionDispatchLambda(21)
        val SEMANTICS_PASSWORD = ActionDispatchLambda(22)
        val KEY_COMMAND_COPY_CUT = ActionDispatchLambda(23)
        val LONG_VALUE = ActionDispatchLambda(24)
        val REQUEST_TRUE = ActionDispatchLambda(25)
        val REQUEST_TRUE_TWO = ActionDispatchLambda(26)
        val BODY_TO_STRING = ActionDispatchLambda(27)
        val STRING_TO_BODY = ActionDispatchLambda(28)
        val DRAW_CONTENT = ActionDispatchLambda(29)
    }
}
