/*
 * Builds a draw-cache callback for a selection handle: the radius is half the width, and content
 * is drawn through RotatedImageDrawer using a handle image of that radius and a tint filter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.createHandleImage
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import kotlin.jvm.internal.Lambda

public class TintedHandleDrawLambda(
    val tint: Long
) : Lambda<DrawResult>(1), Function1<CacheDrawScope, DrawResult> {
  override fun invoke(
      p1: CacheDrawScope
  ): DrawResult {
    // A width of 40 gives a radius of 20, which is used for both the image and the drawer.
    val radius = p1.size.width / 2.0F
    // tint holds the packed value of a Compose Color
    return p1.onDrawWithContent(RotatedImageDrawer(radius, p1.createHandleImage(radius), ColorFilter.tint(Color(tint.toULong()))))
  }
}
