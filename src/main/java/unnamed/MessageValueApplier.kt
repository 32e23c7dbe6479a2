/*
 * Packs fifteen separate three-argument operations into one Function3, choosing one by the kind
 * fixed at construction; the companion exposes one shared instance per kind. Most kinds fold the
 * list v2 over the starting value v3 one element at a time, using v1 as the name where needed, so
 * that an http4k message gains cookies, form fields, headers, query parameters, bodies or Zipkin
 * trace values. The other kinds clamp a snap index, fill a path placeholder, rethrow an exception,
 * measure with extra height, or pick a side inset by layout direction. Arguments are cast
 * unchecked, so a wrong type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.offset
import dev.chrisbanes.snapper.SnapperLayoutInfo
import org.http4k.core.Body
import org.http4k.core.toPathEncoded
import org.http4k.core.with
import org.http4k.core.cookie.cookie
import org.http4k.filter.ZipkinTraces
import org.http4k.lens.WebForm
import org.http4k.websocket.WsMessage

class MessageValueApplier(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
   override fun invoke(
     v1: Any?,
     v2: Any?,
     v3: Any?,
   ): Any? =
     when (kind) {
       0 -> {
         @Suppress("UNCHECKED_CAST")
         val cookies = v2 as List<org.http4k.core.cookie.Cookie>
         // Cookies are added by name and value in list order, and an empty list returns the
         // request unchanged.
         cookies.fold(v3 as org.http4k.core.Request) { m, c -> m.cookie(c.name, c.value) }
       }
       1 -> {
         @Suppress("UNCHECKED_CAST")
         val values = v2 as List<String>
         // Each value becomes another form field named v1.
         values.fold(v3 as WebForm) { m, c -> m.plus(v1 as String to c) }
       }
       2 -> {
         @Suppress("UNCHECKED_CAST")
         val values = v2 as List<String>
         // Each value adds a header named v1, so duplicates stay as repeated headers.
         values.fold(v3 as org.http4k.core.HttpMessage) { m, c -> m.header(v1 as String, c) }
       }
       3 -> {
         val prev = (v2 as Number).toInt()
         val next = (v3 as Number).toInt()
         // The index moves at most one step from prev and then stays within the item range; prev
         // 3, next 6 and 10 items give 4.
         next.coerceIn(prev - 1, prev + 1).coerceIn(0, (v1 as SnapperLayoutInfo).totalItemsCount - 1)
       }
       4 -> {
         @Suppress("UNCHECKED_CAST")
         val values = v2 as List<String>
         val request = v3 as org.http4k.core.Request
         val path = request.uri.path
         // Only the first {v1} placeholder is replaced, by the path-encoded first value. Further
         // values are ignored, and an empty list makes first() throw NoSuchElementException.
         request.uri(request.uri.path(path.replaceFirst("{${v1 as String}}", values.first().toPathEncoded())))
       }
       // Kinds 5 and 6 both rethrow v3 and ignore v1 and v2.
       5 -> { throw (v3 as Exception) }
       6 -> { throw (v3 as Exception) }
       7 -> {
         // Grows the height constraints by twice the padding, then reports a height that much
         // smaller and passes half the padding to the placement. A 4px padding gives 8px of extra
         // height and an offset of 4.
         val horizontalPadding = with(v1 as MeasureScope) { ProgressIndicatorKt.a.roundToPx() } * 2
         val placeable = (v2 as Measurable).measure((v3 as Constraints).offset(0, horizontalPadding))
         val height = placeable.height - horizontalPadding
         v1.layout(placeable.width, height, placementBlock = NegativeOffsetPlacement(horizontalPadding shr 1, placeable))
       }
       8 -> {
         @Suppress("UNCHECKED_CAST")
         val values = v2 as List<String>
         values.fold(v3 as org.http4k.core.Request) { m, c -> m.query(v1 as String, c) }
       }
       // Always returns null, whatever the arguments.
       9 -> null
       // Both arguments must be numbers, and the block returns v3 as an Int.
       10 -> { (v2 as Number).toInt(); (v3 as Number).toInt() }
       11 -> {
         val insets = v1 as WindowInsets
         val layoutDirection = v2 as LayoutDirection
         val density = v3 as Density
         // Returns the trailing-side inset: the left one under Rtl and the right one otherwise.
         if (layoutDirection == LayoutDirection.Rtl) insets.getLeft(density, layoutDirection) else insets.getRight(density, layoutDirection)
       }
       12 -> {
         val insets = v1 as WindowInsets
         val layoutDirection = v2 as LayoutDirection
         val density = v3 as Density
         // Returns the leading-side inset: the left one under Ltr and the right one otherwise.
         if (layoutDirection == LayoutDirection.Ltr) insets.getLeft(density, layoutDirection) else insets.getRight(density, layoutDirection)
       }
       13 -> {
         @Suppress("UNCHECKED_CAST")
         val value = v2 as List<Body>
         value.fold(v3 as WsMessage) { m, c -> m.body(c as Body) }
       }
       else -> {
         @Suppress("UNCHECKED_CAST")
         val values = v2 as List<ZipkinTraces>
         values.fold(v3 as org.http4k.core.HttpMessage) { m, c ->
           val (traceId, id, parentId, sampling) = c
           // Each trace is split into four values, which are applied together through the
           // ZipkinTraces lenses in list order.
           m.with(ZipkinTraces.e of traceId, ZipkinTraces.f of id, ZipkinTraces.g of parentId, ZipkinTraces.h of sampling)
         }
       }
     }

  companion object {
    val cookieAdder = MessageValueApplier(0)

    val formAdder = MessageValueApplier(1)

    val headerAdder = MessageValueApplier(2)

    val snapperCoercer = MessageValueApplier(3)

    val pathReplacer = MessageValueApplier(4)

    val pathFailer = MessageValueApplier(5)

    val fileFailer = MessageValueApplier(6)

    val measureWithPadding = MessageValueApplier(7)

    val queryAdder = MessageValueApplier(8)

    val nullProvider = MessageValueApplier(9)

    val indexPassthrough = MessageValueApplier(10)

    val insetsStart = MessageValueApplier(11)

    val insetsEnd = MessageValueApplier(12)

    val bodyAdder = MessageValueApplier(13)

    val traceHeaderAdder = MessageValueApplier(14)
  }
}
