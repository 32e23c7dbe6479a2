/*
 * Converts a Compose pointer icon to an Android framework pointer icon and sets it on a view; the
 * method requires API level N or later.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.input.pointer.AndroidPointerIcon
import androidx.compose.ui.input.pointer.AndroidPointerIconType
import androidx.compose.ui.input.pointer.PointerIcon

object PointerIconApplier {
    @RequiresApi(Build.VERSION_CODES.N)
    @DoNotInline
    fun applyPointerIcon(view: View, pointerIcon: PointerIcon?) {
        // An AndroidPointerIcon already carries its framework icon, and an icon type is looked up
        // as a system icon by its type. Null or any other icon falls back to PlatformCompat's
        // system icon.
        val frameworkPointerIcon = when (pointerIcon) {
            is AndroidPointerIcon -> pointerIcon.pointerIcon
            is AndroidPointerIconType ->
                android.view.PointerIcon.getSystemIcon(view.context, pointerIcon.type)
            else ->
                PlatformCompat.getSystemPointerIcon(view.context)
        }
        // The view is written only when the resolved icon differs from the current one.
        if (view.pointerIcon != frameworkPointerIcon) {
            view.pointerIcon = frameworkPointerIcon
        }
    }
}
