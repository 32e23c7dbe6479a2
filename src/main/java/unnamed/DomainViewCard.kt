/*
 * Draws one tappable card row inside a Column. The row has an optional circular leading icon, a
 * title with an optional subtitle, and a trailing slot. While loading, the whole row is replaced
 * by a progress view with the loading string. The padded, clickable Box stays in place in both
 * states.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.ProgressView
import com.pelrafen.an4.ui.utils.theme.Font
import com.pelrafen.an4.ui.utils.theme.Iconz
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size

@Composable
internal fun ColumnScope.DomainViewCard(
    onClick: (() -> Unit)?,
    loading: Boolean,
    leadingIcon: @Composable (RowScope.() -> Unit)?,
    label: @Composable (RowScope.() -> Unit)?,
    title: String,
    subtitle: String
) {
    // clickable comes before padding, so the padded margin is part of the touch target. Clicks are
    // disabled only when onClick is null.
    Box(
        modifier = Modifier
            .clickable(enabled = onClick != null) { onClick?.invoke() }
            .padding(horizontal = Margin.spacing, vertical = Margin.m),
        contentAlignment = Alignment.CenterStart
    ) {
        // The loading flag swaps out the whole row but keeps the clickable Box. If onClick is set,
        // taps still fire while the progress view shows.
        if (!loading)
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) {
                    Surface(
                        modifier = Modifier.size(Size.s),
                        shape = CircleShape
                    ) {
                        leadingIcon()
                    }
                    // The spacer is added only with the icon, so there is no leading gap when the
                    // icon is absent.
                    Spacer(modifier = Modifier.size(Margin.spacing))
                }
                // weight(1f) lets the text column take whatever width the icon and trailing slot
                // leave, which pushes the trailing slot to the end edge.
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // The title is limited to one line, so long titles are cut off rather than
                    // making the row taller.
                    Text(
                        text = title,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1
                    )
                    // An empty subtitle skips the second line, leaving the title alone and centred
                    // vertically by the row.
                    if (subtitle.isNotEmpty()) {
                        Text(
                            text = subtitle,
                            fontSize = Font.s,
                            maxLines = 1
                        )
                    }
                }

                // The trailing slot chooses in this order: label if given, else a dropdown arrow
                // if clickable, else nothing. So label null with onClick null shows no trailing
                // element.
                if (label != null) {
                    // labelLarge becomes the default text style for any Text inside the label that
                    // does not set its own.
                    ProvideTextStyle(value = MaterialTheme.typography.labelLarge) {
                        label()
                    }
                } else if (onClick != null)
                    // A null contentDescription marks the arrow as decorative for accessibility
                    // services.
                    Icon(imageVector = Iconz.ArrowDropDown, contentDescription = null)
            }
        else
            ProgressView(text = stringResource(R.string.loading))
    }
}
