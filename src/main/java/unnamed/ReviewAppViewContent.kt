/*
 * Renders an in-app rating prompt as a full-width surface column with a title, a description and
 * two buttons side by side. Each button gets a click handler object built once per set of remember
 * keys. Both handlers receive the caller's visibleState, so the prompt's visibility is owned
 * outside this composable. The buttons use the string resources for cancel and rate.
 */
package unnamed

import android.content.Context

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.utils.RateAppManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Prompt asking the user to rate the app.
 */
@Composable
internal fun AnimatedVisibilityScope.ReviewAppViewContent(
    modifier: Modifier,
    rateAppManager: RateAppManager,
    reviewManager: ReviewManager,
    context: Context,
    reviewInfo: ReviewInfo,
    visibleState: MutableState<Boolean>
) {
    // The caller's modifier is chained last, after fillMaxWidth, background and padding. It
    // therefore acts inside the spacing already applied and cannot replace the surface background.
    Column(
        Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(Margin.spacing)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(Margin.m),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.rate_app_title),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = stringResource(id = R.string.rate_app_description),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium,
        )
        // Top alignment keeps the button tops level if one label wraps and makes its button
        // taller.
        Row(
            horizontalArrangement = Arrangement.spacedBy(Margin.m),
            verticalAlignment = Alignment.Top
        ) {
            // Remembered per rateAppManager only, so a new visibleState instance passed with the
            // same manager keeps the earlier handler.
            OutlinedButton(
                onClick = remember(rateAppManager) { ClickActionRunner(29, rateAppManager, visibleState) },
                modifier = Modifier.widthIn(min = Size.lx),
                shape = MaterialTheme.shapes.medium,
            ) {
                Text(stringResource(id = R.string.rate_cancel_button))
            }
            // Both buttons take at least Size.lx width, so a short label still gets a button of
            // that minimum size.
            Button(
                onClick = remember(reviewManager, context, reviewInfo, rateAppManager) {
                    MenuActionLambda(
                        reviewManager,
                        context,
                        reviewInfo,
                        rateAppManager,
                        visibleState
                    )
                },
                Modifier.widthIn(min = Size.lx),
                shape = MaterialTheme.shapes.medium
            ) {
                Text(stringResource(id = R.string.rate_rate_button))
            }
        }
    }
}
