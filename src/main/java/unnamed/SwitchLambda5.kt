/*
 * Packs thirty one-argument functions into one class: each companion instance fixes a case index,
 * and invoke switches on that index. The casts act as type checks, so an argument of the wrong
 * type throws, while nullable casts let null through. Results are constants, conversions between
 * TransformOrigin and AnimationVector2D, arithmetic, or side effects on semantics and focus
 * objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.drawerPositionalThreshold
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity
import io.ktor.events.EventDefinition
import io.ktor.http.ContentType
import kotlinx.coroutines.internal.LockFreeLinkedListHead

/**
 * Function object shared by several small lambdas; [caseIndex] selects which one it acts as.
 */
class SwitchLambda5 private constructor(private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Index 29, held by FocusDisabler2, matches no numbered branch and lands in else.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            // Accepts null or any PointerInputChange and answers true; case 3 is identical.
            input as PointerInputChange?
            true
        }
        1 -> {
            // Only checks the type and returns Unit, as case 2 does for Velocity.
            input as Offset
            Unit
        }
        2 -> {
            input as Velocity
            Unit
        }
        3 -> {
            input as PointerInputChange?
            true
        }
        4 -> {
            // Cases 4 to 6 accept null or any value of their drawer type and answer true.
            input as BottomDrawerValue?
            true
        }
        5 -> {
            input as DrawerValue?
            true
        }
        6 -> {
            input as androidx.compose.material.DrawerValue?
            true
        }
        // Converts the number to Float and multiplies drawerPositionalThreshold by it.
        7 -> (drawerPositionalThreshold * (input as Number).toFloat())
        8 -> {
            // Copies the pivot fractions into a vector, e.g. origin (0.5, 0.5) becomes vector
            // (0.5, 0.5); case 9 maps it back, so the two round-trip.
            val origin = input as TransformOrigin
            AnimationVector2D(origin.pivotFractionX, origin.pivotFractionY)
        }
        9 -> {
            val vector = input as AnimationVector2D
            TransformOrigin(vector.v1, vector.v2)
        }
        10 -> {
            // Cases 10 and 11 map every IntSize to a zero size.
            input as IntSize
            IntSize(0, 0)
        }
        11 -> {
            input as IntSize
            IntSize(0, 0)
        }
        // Cases 12 to 15 negate the integer, then divide by two with truncation toward zero: 7
        // gives -3, and -5 gives 2.
        12 -> (-(input as Number).toInt() / 2)
        13 -> (-(input as Number).toInt() / 2)
        14 -> (-(input as Number).toInt() / 2)
        15 -> (-(input as Number).toInt() / 2)
        16 -> {
            input as EventDefinition<*>
            // Returns a new empty list head on each call, whatever the event definition.
            LockFreeLinkedListHead()
        }
        17 -> {
            // Cases 17 to 19 return null; 17 and 18 throw on a null argument, while 19 accepts it.
            input as Throwable
            null
        }
        18 -> {
            input as Throwable
            null
        }
        19 -> {
            input as Throwable?
            null
        }
        20 -> {
            input as SemanticsPropertyReceiver?
            Unit
        }
        // Needs a non-null receiver and marks it as a popup, whereas cases 20 and 23 leave
        // semantics untouched.
        21 -> {
            (input as SemanticsPropertyReceiver).popup()
            Unit
        }
        22 -> {
            input as Pair<*, *>
            // Swaps the pair's order: (text, contentType) becomes (contentType, text), and either
            // element may be null.
            val text = input.first as String?
            (input.second as ContentType?) to text
        }

        23 -> {
            input as SemanticsPropertyReceiver?
            Unit
        }
        24 -> input
        25 -> {
            // Answers true for any throwable and for null.
            input as Throwable?
            true
        }
        // Clears canFocus on the given properties; the else branch does the same.
        26 -> {
            (input as FocusProperties).canFocus = false
            Unit
        }
        // Cases 27 and 28 request focus on the node and return requestFocus's result.
        27 -> ((input as FocusTargetNode).requestFocus())
        28 -> ((input as FocusTargetNode).requestFocus())
        else -> {
            (input as FocusProperties).canFocus = false
            Unit
        }
    }

    companion object {
        /**
         * Only this instance is a plain static field for Java callers; Java reaches the others
         * through companion getters.
         */
        @JvmField
        val PointerChangeHandler = SwitchLambda5(0)
        val OffsetIgnorer = SwitchLambda5(1)
        val VelocityIgnorer = SwitchLambda5(2)
        val PointerChangeAccepter = SwitchLambda5(3)
        val BottomDrawerAccepter = SwitchLambda5(4)
        val DrawerValueAccepter = SwitchLambda5(5)
        val MaterialDrawerAccepter = SwitchLambda5(6)
        val DrawerThresholdScaler = SwitchLambda5(7)
        val TransformOriginToVector = SwitchLambda5(8)
        val VectorToTransformOrigin = SwitchLambda5(9)
        val IntSizeToZero = SwitchLambda5(10)
        val IntSizeToZero2 = SwitchLambda5(11)
        val NegativeHalfIntA = SwitchLambda5(12)
        val NegativeHalfIntB = SwitchLambda5(13)
        val NegativeHalfIntC = SwitchLambda5(14)
        val NegativeHalfIntD = SwitchLambda5(15)
        val EventToLockFreeList = SwitchLambda5(16)
        val ThrowableIgnorerA = SwitchLambda5(17)
        val ThrowableIgnorerB = SwitchLambda5(18)
        val ThrowableIgnorerC = SwitchLambda5(19)
        val SemanticsNoOp = SwitchLambda5(20)
        val PopupSemantics = SwitchLambda5(21)
        val PairToContentType = SwitchLambda5(22)
        val SemanticsNoOp2 = SwitchLambda5(23)
        val PassThrough = SwitchLambda5(24)
        val TruePredicate = SwitchLambda5(25)
        val FocusDisabler = SwitchLambda5(26)
        val FocusRequester = SwitchLambda5(27)
        val FocusRequester2 = SwitchLambda5(28)
        val FocusDisabler2 = SwitchLambda5(29)
    }
}
