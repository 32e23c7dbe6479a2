/*
 * One-argument function whose branch is picked by kind; each branch casts the argument to the type
 * it expects, so a mismatched argument throws ClassCastException, and unlisted kinds return false.
 */
package unnamed

import android.content.Context
import android.widget.DatePicker
import android.widget.TimePicker

import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.geometry.Rect

import com.pelrafen.an3.model.axxonnext.AxxonNextDetectorEvent
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.dashboards.common.Point
import com.pelrafen.an4.utils.video.exo.ExoVideoView

import timber.log.Timber

class ViewFactoryLambda(
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(
        p: Any?
    ): Any? = when (kind) {
        // Kinds 21 and 25 log the same text, and the branch result is Unit.
        21 -> run { val rect = p as Rect; Timber.d("xy=${rect.topLeft}, wh=${rect.size}") }
        25 -> run { val rect = p as Rect; Timber.d("xy=${rect.topLeft}, wh=${rect.size}") }
        1 -> p as String
        // Five kinds share one fade-in, fade-out content transform.
        18, 10, 24, 0, 11 -> fadeIn() togetherWith fadeOut()
        // Adds 100 items to the list scope, each showing its own index, from item: 0 to item: 99.
        6 -> run { val scope = p as LazyListScope; scope.items(100) { index ->

            Text("item: $index")
            }
        }
        13 -> -(p as Int)
        14 -> -(p as Int)
        3 -> (p as Int).concatIntString("%")
        7 -> Unit
        17 -> run { val c = p as Context
            // Wraps the context in the app theme before building the picker; the time picker
            // branch does the same.
            DatePicker(ContextThemeWrapper(c, R.style.Theme_Androidclientv4))
        }
        8 -> Unit
        9 -> Unit
        16 -> run { val c = p as Context
            TimePicker(ContextThemeWrapper(c, R.style.Theme_Androidclientv4))
        }
        4 -> run { val vp = p as ExoVideoView
            vp.stop()
            Unit
        }
        12 -> Unit
        15 -> Unit
        // Compares x with the text "null", not with a null reference.
        5 -> ((p as Point).x != "null")
        2 -> run { val i = p as AxxonNextDetectorEvent.ListsInfoItem
            AxxonNextDetectorEvent.listNameOf(i)
        }
        23 -> Unit
        22 -> Unit
        // toString on a null argument gives the text null instead of throwing.
        20 -> p.toString()
        19 -> p.toString()
        28 -> Unit
        26 -> false
        27 -> false
        else -> false
    }
}
