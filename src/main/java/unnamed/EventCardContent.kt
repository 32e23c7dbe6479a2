/*
 * Lays out an event card as a row holding a square cropped image, followed by a column with the
 * card's title and subtitle, both colored from the style's text setting.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.pelrafen.an3.model.cloud.dashboards.Style
import com.pelrafen.an4.ui.dashboards.widgets.evens_cards.Card
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.color

@Composable
fun EventCardContent(
    card: Card,
    style: Style
) {
    // Width is capped at Size.h. The bottom alignment only affects children without their own
    // alignment, which here is the image alone, since the column sets itself to Top.
    Row(
        modifier = Modifier
            .sizeIn(
                maxWidth = Size.h
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The translucent primary background is drawn behind the image and stays visible wherever
        // no image pixels are drawn.
        AsyncImage(
            model = card.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(Size.lx)
                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f)),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .padding(Margin.m)
                .align(Alignment.Top),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is held to one line and the subtitle to at most three, so the card's
            // height stays bounded.
            Text(
                text = card.title,
                color = style.text.color(),
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            Text(
                text = card.subtitle,
                color = style.text.color(),
                maxLines = 3,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
