/*
 * Picks what the connection editor shows for the current loading state: a progress message, a
 * success message, a connection-error view, or a button that starts a connection test. Every
 * branch sits inside TextConnectionContainer. The first three branches share the same padding,
 * while the idle branch uses the container defaults. The when tests its branches in order, so an
 * Error whose error is not a ConnectionError falls through to the test button.
 */
package unnamed

import androidx.compose.material3.TextButton
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.edit_connection.EditConnectionModel
import com.pelrafen.an4.ui.edit_connection.TextConnectionContainer
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.theme.Margin

@Composable
fun AnimatedContentScope.EditConnectionLoadingContent(
    model: EditConnectionModel,
    loading: Loading
) {
    when {
        loading is Loading.Progress -> {
            // The progress text is an HTML string resource, and its links take the theme's primary
            // colour.
            TextConnectionContainer(modifier = Modifier.padding(horizontal = Margin.spacing, vertical = Margin.m),
                content = {
                    val annotated = AnnotatedString.fromHtml(
                        htmlString = stringResource(R.string.text_connection_progress),
                        linkStyles = TextLinkStyles(
                            style = SpanStyle(color = MaterialTheme.colorScheme.primary),
                        )
                    )
                    Text(text = annotated, modifier = Modifier
                        .fillMaxWidth())
                })
        }

        loading is Loading.Success -> {
            TextConnectionContainer(modifier = Modifier.padding(horizontal = Margin.spacing, vertical = Margin.m),
                content = {
                    Text(
                        text = stringResource(R.string.text_connection_success),
                        modifier = Modifier
                            .fillMaxWidth(),
                    )
                })
        }

        // The smart cast lets the second check read loading.error. ConnectionErrorContent then
        // draws its Content inside the padded container.
        loading is Loading.Error && loading.error is ConnectionError -> {
            TextConnectionContainer(modifier = Modifier.padding(horizontal = Margin.spacing, vertical = Margin.m),
                content = { ConnectionErrorContent(loading).run { Content() } })
        }

        else -> {
            // This branch is reached for any other loading state, including non-connection errors,
            // so the user can start a test again.
            TextConnectionContainer(content = { ConnectionDefaultLambda(model) })
        }
    }
}

/** Idle: the button that tests the typed connection. */
@Composable
fun ConnectionDefaultLambda(model: EditConnectionModel) {
    TextButton(onClick = { model.testConnection() }) {
        Text(text = stringResource(R.string.test_connection))
    }
}
