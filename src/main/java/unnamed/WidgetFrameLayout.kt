/*
 * Lays out a dashboard widget frame made of headers, the caller's content and the open-in buttons.
 * The result of WidgetType.safeValueOf(widget.type).isHorizontal() picks one of two layouts. The
 * horizontal layout is a single padded row in which the header takes the leftover width, while the
 * content and buttons keep their intrinsic width. The other layout is a full-width column, with
 * the headers and buttons on top, then a spacer, then the content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.pelrafen.an3.model.cloud.dashboards.Widget
import com.pelrafen.an4.ui.dashboards.common.ButtonsOpenIn
import com.pelrafen.an4.ui.dashboards.common.Headers
import com.pelrafen.an4.ui.dashboards.widgets.WidgetType
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
internal fun WidgetFrameLayout(
    widget: Widget,
    content: @Composable () -> Unit,
) {
    val horizontal = WidgetType.safeValueOf(widget.type).isHorizontal()

    if (horizontal) {
        // Height IntrinsicSize.Min sizes the row to its children's largest minimum intrinsic
        // height, so every child is measured against the same bounded height.
        Row(
            modifier = Modifier
                .padding(Margin.spacing)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(Margin.spacing),
            verticalAlignment = Alignment.Top,
        ) {
            // Левая часть (заголовок) занимает доступное пространство
            Headers(modifier = Modifier.weight(1f), widget = widget)

            // Minimum intrinsic width keeps the content narrow, so the weighted header, not the
            // content, absorbs any spare horizontal space.
            Box(
                modifier = Modifier.width(IntrinsicSize.Min),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }

            // Правая часть (кнопка/иконка фиксированного размера)
            ButtonsOpenIn(
                modifier = Modifier
                    .width(IntrinsicSize.Min), //Чтобы не пытался растягивать
                widget = widget
            )
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Margin.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Headers(modifier = Modifier.weight(1f), widget = widget)
                ButtonsOpenIn(widget = widget)
            }
            // A square spacer of Margin.spacing separates the header row from the content below
            // it.
            Spacer(modifier = Modifier.size(Margin.spacing))
            content()
        }
    }
}
