/*
 * Dispatches on a fixed case index to one of many tiny functions, each casting its single argument
 * to the type that case expects and returning a result whose type differs per case. Indexes 0 to
 * 28 pick their own branch; any other value, negatives included, takes the last branch. A wrong
 * argument type throws ClassCastException, and null passed to a non-null cast throws
 * NullPointerException.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.constraintlayout.compose.ConstrainScope
import com.pelrafen.an4.ui.main.MainState
import com.pelrafen.an4.ui.utils.`ComposableSingletons$ScrollbarKt`
import com.pelrafen.an4.ui.utils.sliders.SlidingPosition
import com.pelrafen.an4.ui.utils.theme.Margin
import io.ktor.client.plugins.websocket.WebSockets
import java.time.LocalTime
import timber.log.Timber

/**
 * Several small unrelated lambdas sharing one class; [caseIndex] selects which one runs.
 */
class MultiCaseLambda(
    val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (caseIndex) {
        0 -> {
            // Like cases 10, 15, 20, 22, 23, 26 and the fallback, this only checks the argument
            // type and returns Unit.
            value as MainState.ListItem
            Unit
        }
        1 -> {
            value as AnimatedContentTransitionScope<*>
            // Incoming content fades in while outgoing content fades out at the same time, with
            // default fade specs; cases 2 and 24 do the same.
            fadeIn() togetherWith fadeOut()
        }
        2 -> {
            value as AnimatedContentTransitionScope<*>
            fadeIn() togetherWith fadeOut()
        }
        3 -> {
            val view = PreviewView(value as Context)
            // FILL_CENTER scales the preview to cover the whole view, keeping aspect ratio and
            // cropping what overflows.
            view.scaleType = PreviewView.ScaleType.FILL_CENTER
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // COMPATIBLE mode makes the preview render through a TextureView instead of a
            // SurfaceView.
            view.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
            view
        }
        // Adds 50 items to the lazy list, each drawn by a prebuilt composable; case 5 differs only
        // in which composable it uses.
        4 -> (value as LazyListScope).items(
            50,
            itemContent = `ComposableSingletons$ScrollbarKt`.`lambda-1`
        )
        5 -> (value as LazyListScope).items(
            50,
            itemContent = `ComposableSingletons$ScrollbarKt`.`lambda-2`
        )
        6 -> PathAndComposeHelpers.stringPlus(value as Int, "%")
        // Halves the value, e.g. 3.0 gives 1.5; case 25 is the same.
        7 -> (value as Float) * 0.5f
        8 -> {
            // Throws NullPointerException on null, otherwise always returns true.
            value!!
            true
        }
        9 -> {
            // Zero is shown as "12"
            val number = value as Int
            if (number != 0) number.toString() else "12"
        }
        10 -> {
            value as LocalTime
            Unit
        }
        11 -> {
            // Zero is shown as "12", twelve as "00"
            val number = value as Int
            // Other numbers are not padded, so 9 gives "9".
            if (number != 0) {
                if (number != 12) number.toString() else "00"
            } else {
                "12"
            }
        }
        // True for multiples of five, including 0 and negative ones such as -10, since -10 % 5 is
        // 0.
        12 -> (value as Int) % 5 == 0
        // Pads to at least two characters: 5 gives "05", 123 stays "123", and -5 stays "-5"
        // because it already has two characters.
        13 -> { (value as Int).toString().padStart(2, '0') }
        14 -> {
            value as Int
            true
        }
        15 -> {
            value as Int
            Unit
        }
        16 -> {
            val scope = value as ConstrainScope
            // Cases 16 to 19 pin the element to the parent's bottom with the theme spacing as
            // margin; 16 centres it horizontally, 17 aligns it to the start, and 18 and 19 both
            // align it to the end.
            scope.centerHorizontallyTo(scope.parent)
            scope.bottom.linkTo(scope.parent.bottom, Margin.spacing)
        }
        17 -> {
            val scope = value as ConstrainScope
            scope.start.linkTo(scope.parent.start, Margin.spacing)
            scope.bottom.linkTo(scope.parent.bottom, Margin.spacing)
        }
        18 -> {
            val scope = value as ConstrainScope
            scope.end.linkTo(scope.parent.end, Margin.spacing)
            scope.bottom.linkTo(scope.parent.bottom, Margin.spacing)
        }
        19 -> {
            val scope = value as ConstrainScope
            scope.end.linkTo(scope.parent.end, Margin.spacing)
            scope.bottom.linkTo(scope.parent.bottom, Margin.spacing)
        }
        20 -> {
            value as Int
            Unit
        }
        21 -> {
            val expanded = value as Boolean
            // Logs the new expanded flag at debug level; Timber.d returns Unit.
            Timber.d("ivo onExpandedChange, expanded=$expanded")
        }
        22 -> {
            value as Long
            Unit
        }
        23 -> {
            value as Long
            Unit
        }
        24 -> {
            value as AnimatedContentTransitionScope<*>
            fadeIn() togetherWith fadeOut()
        }
        25 -> (value as Float) * 0.5f
        26 -> {
            value as SlidingPosition
            Unit
        }
        // Scales to a tenth, e.g. 5.0 gives 0.5.
        27 -> (value as Float) * 0.1F
        28 -> (value as Int).toString()
        else -> {
            // Also reached for any index outside 0 to 28.
            value as WebSockets.Config
            Unit
        }
    }
}
