/*
 * Jetpack Compose building blocks for the main screen: a domain card, navigation rows, the account
 * card with its info lines, action buttons and avatar, a text divider, list item surfaces, a
 * wrapped legacy ImageView and a warning card. Most functions only set a container, its size and
 * its theme colors, then pass their arguments under other names to content composables from the
 * unnamed package. Slot lambdas from callers are handed through unchanged, and no state is kept
 * here apart from two remembered lambdas in LegacyImage.
 */
package com.pelrafen.an4.ui.main

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelrafen.an3.model.cloud.LoginProvider
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Header
import com.pelrafen.an4.ui.utils.ListItemPro
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import unnamed.AccountActionButtonContent
import unnamed.AccountCardContent
import unnamed.AccountIconContent
import unnamed.AccountInfoContent
import unnamed.DomainViewCard
import unnamed.IconPainterContent
import unnamed.ImageVectorIconContent
import com.pelrafen.an4.ui.main.ListItemContent
import unnamed.NavItemSelectedContent
import unnamed.NavItemTitleContent

/**
 * Card with full width and at least Size.M height; a null subtitle becomes "" before it reaches
 * DomainViewCard, so the content always gets a non-null string. The trailing slot is passed as
 * label and the leading slot as leadingIcon.
 */
@Composable
fun DomainView(
    title: String,
    subtitle: String? = "",
    loading: Boolean = false,
    onClick: (() -> Unit)? = null,
    leadingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingContent: @Composable (RowScope.() -> Unit)? = null
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = Size.M),
        content = {
            DomainViewCard(
                onClick = onClick,
                loading = loading,
                leadingIcon = leadingContent,
                label = trailingContent,
                title = title,
                subtitle = subtitle ?: ""
            )
        },
    )
}

/**
 * A Header target becomes a divider with its name as caption, padded Margin.L above; every other
 * target becomes a ListItemPro of fixed Size.M height whose title is item.name resolved as a
 * string resource. The selected, enabled and onClick arguments reach only the non-header branch,
 * and enabled defaults to false.
 */
@Composable
fun NavItemRow(
    item: NavTarget,
    selected: Boolean = false,
    onClick: () -> Unit = {},
    enabled: Boolean = false
) {
    if (item is Header) {
        DividerWithText(
            modifier = Modifier
                .padding(top = Margin.L),
            textRes = item.name
        )
    } else {
        ListItemPro(
            modifier = Modifier.height(Size.M),
            title = stringResource(id = item.name),
            enabled = enabled,
            trailingContent = {
                NavItemSelectedContent(selected = selected)
            },
            leadingContent = {
                NavItemTitleContent(target = item)
            },
            onClick = onClick
        )
    }
}


/**
 * Preview with sample strings and empty slots, so the card shows without any MainState.
 */
@Preview
@Composable
fun PreviewAccountView(

) {
    AccountView(
        title = "Вася пупкин",
        version = "version 1.0.0.0",
        address = "address",
        cloudUrl = "http://sample_url.ru",
        showExtra = true,
        actionsButtons = {},
        iconView = {}
    )
}

/**
 * Starts from the default card colors and replaces only the container color with surfaceContainer.
 * cloudUrl is passed as serverUrl, version as appVersion, actionsButtons as leadingContent and
 * iconView as avatarContent.
 */
@Composable
fun AccountView(
    modifier: Modifier = Modifier,
    title: String,
    version: String,
    address: String,
    cloudUrl: String,
    showExtra: Boolean = false,
    actionsButtons: @Composable () -> Unit,
    iconView: @Composable () -> Unit,
) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors().copy(
            containerColor = MaterialTheme.colorScheme.surfaceContainer,
        ),
        content = {
            AccountCardContent(
                showExtra = showExtra,
                leadingContent = actionsButtons,
                avatarContent = iconView,
                title = title,
                serverUrl = cloudUrl,
                appVersion = version,
                address = address
            )
        }
    )
}

/**
 * Accompanist FlowRow moves children to a new line when the row runs out of width, with a Margin.S
 * gap on both axes, so long values wrap instead of being clipped.
 */
@Composable
fun AccountInfoItem(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    highlighted: Boolean = false
) {
    FlowRow(
        modifier = modifier,
        mainAxisAlignment = MainAxisAlignment.Start,
        mainAxisSpacing = Margin.S,
        crossAxisAlignment = FlowCrossAxisAlignment.Start,
        crossAxisSpacing = Margin.S,
        content = {
            AccountInfoContent(
                title = title,
                style = style,
                highlighted = highlighted,
                value = value
            )
        },
    )
}

/**
 * Full-width button with elevated colors; AccountActionButtonContent returns a lambda that is
 * called with the button's RowScope receiver, which puts its content into the button's row.
 */
@Composable
fun AccountActionTextButton(
    onClick: () -> Unit,
    imageVector: ImageVector,
    text: String,
    subtext: String = "",
    trailingContent: (@Composable () -> Unit)? = null
) {
    Button(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        colors = ButtonDefaults.elevatedButtonColors(),
        content = {
            AccountActionButtonContent(
                icon = imageVector,
                trailingContent = trailingContent,
                label = text,
                supportingText = subtext
            ).invoke(this)
        }
    )
}

/**
 * contentColor's default is computed from containerColor, so a caller who changes only the
 * container color also gets the matching content color from contentColorFor.
 */
@Composable
fun AccountActionIconButton(
    onClick: () -> Unit,
    imageVector: ImageVector,
    containerColor: Color = MaterialTheme.colorScheme.surfaceBright,
    contentColor: Color = contentColorFor(containerColor),
) {
    IconButton(
        onClick = onClick,
        colors = IconButtonDefaults.filledIconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ),
        content = {
            ImageVectorIconContent(
                imageVector = imageVector
            )
        },
    )
}

/**
 * Circular avatar of Size.L. When the login provider has a logo, a smaller Size.T circular badge
 * is drawn in the bottom end corner.
 */
@Composable
fun AccountIconView(state: MainState) {
    Box(
        modifier = Modifier.size(Size.L),
        contentAlignment = Alignment.Center
    ) {
        // Declared first, so the badge Surface drawn after it sits on top of it inside the Box.
        Surface(
            modifier = Modifier.fillMaxSize(),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.secondaryContainer,
            content = {
                AccountIconContent(state)()
            },
        )
        (when (state.loginProvider) {
            LoginProvider.Unknown -> null
            LoginProvider.Google -> painterResource(id = R.drawable.ic_google_g_logo)
            LoginProvider.Facebook -> null
            LoginProvider.VKontakte -> null
            LoginProvider.AxxonNet -> null
        })?.let { painter ->
            Surface(
                modifier = Modifier
                    .size(Size.T)
                    .align(Alignment.BottomEnd),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.primaryContainer,
                content = {
                    IconPainterContent(painter)()
                },
            )
        }
    }
}

/**
 * The two dividers each take weight 1f, so they split the width left after the text equally, which
 * keeps the one-line caption centered.
 */
@Composable
fun DividerWithText(modifier: Modifier = Modifier, textRes: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Divider(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Margin.S)
        )
        Text(
            text = stringResource(id = textRes),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onBackground,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        Divider(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Margin.S)
        )
    }
}

/**
 * Surface with the theme's medium shape; the labels, actions and tints lists default to empty and
 * are passed unchanged to ListItemContent.
 */
@Composable
fun ListItemView(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    item: MainState.ListItem,
    labels: List<String> = emptyList(),
    itemActions: List<(MainState.ListItem) -> Unit> = emptyList(),
    tints: List<Color> = emptyList()
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        content = {
            ListItemContent(
                onClick = onClick,
                item = item,
                labels = labels,
                itemActions = itemActions,
                tints = tints
            )
        }
    )
}

/**
 * Hosts a classic ImageView inside Compose for a drawable given by resource id.
 */
@Composable
fun LegacyImage(
    modifier: Modifier = Modifier,
    @DrawableRes
    resId: Int,
) {
    // Remembered with resId as the key, so the factory lambda keeps its identity across
    // recompositions and is rebuilt only when the id changes.
    val factory = remember(resId) {
        { context: Context -> ImageView(context).apply { setImageResource(resId) } }
    }
    // update sets the same resource as the factory, so a new resId is applied to the ImageView
    // that already exists.
    val update = remember(resId) {
        { view: ImageView -> view.setImageResource(resId) }
    }
    AndroidView(
        modifier = modifier,
        factory = factory,
        update = update
    )
}

/**
 * Uses the error container colors, the same pair used for warnings elsewhere in Material 3.
 */
@Composable
fun LegacyVersionWarningView() {
    Card(
        colors = CardDefaults.cardColors().copy(
            containerColor = MaterialTheme.colorScheme.errorContainer,
            contentColor = MaterialTheme.colorScheme.onErrorContainer
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.3f)
        ),
        content = {}
    )
}
