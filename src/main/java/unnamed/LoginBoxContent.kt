/*
 * Lays out the login screen inside a BoxWithConstraints, so it can read the available size. A
 * centered, scrollable column holds an optional logo, a login-type switcher and the animated body
 * for the current type. A faint label with the app name and version sits at the bottom. Picking a
 * type calls model.setLoginType, and viewState.currentLoginType then drives both the switcher and
 * the animated body.
 */
package unnamed

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.login.LoginType
import com.pelrafen.an4.ui.login.LoginModel
import com.pelrafen.an4.ui.login.LoginViewState
import com.pelrafen.an4.ui.utils.SwipeToggleView
import com.pelrafen.an4.ui.utils.theme.Margin
import com.pelrafen.an4.ui.utils.theme.Size
import com.pelrafen.an4.ui.utils.verticalScrollbar

class LoginBoxContent(
    val viewState: LoginViewState,
    val model: LoginModel,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    /**
     * Written as an extension on BoxWithConstraintsScope so that maxWidth, maxHeight and align are
     * available, which means it must be called from inside that scope.
     */
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        // The logo is shown only on tall portrait layouts
        val isTall = maxHeight > maxWidth
                && maxHeight > 600.dp
        // The same ScrollState feeds both verticalScrollbar and verticalScroll, so the bar follows
        // the actual scroll position.
        val state: ScrollState = rememberScrollState()
        // The widthIn bound keeps the column between 200 and 600 dp wide: in a 1000 dp wide box it
        // is 600 dp and centered. The padding is applied after widthIn, so it is taken out of that
        // width.
        Column(
            modifier = Modifier
                .widthIn(200.dp, 600.dp)
                .padding(all = Margin.lx)
                .align(Alignment.Center)
                .verticalScrollbar(state)
                .verticalScroll(state),
            verticalArrangement = Arrangement.spacedBy(Margin.lx),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // For example, a box 800 dp high and 400 dp wide shows the logo. A box 500 dp high and
            // 300 dp wide does not, because it is under 600 dp, and neither does a landscape box
            // that is 900 dp wide and 700 dp high.
            if (isTall) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_launcher_foreground),
                    contentDescription = null,
                    modifier = Modifier.size(Size.lx),
                    contentScale = ContentScale.Fit
                )
            }
            // The switcher is shown only when more than one login type exists. With one type or
            // none it is left out, so the type can only be changed elsewhere.
            if (viewState.loginTypes.size > 1) {
                SwipeToggleView(
                    modifier = Modifier.height(Size.m),
                    current = viewState.currentLoginType,
                    values = viewState.loginTypes,
                    onValueChange = remember(model) { { type: LoginType -> model.setLoginType(type) } },
                    content = { type -> LoginTypeLabel(type) }
                )
            }
            // A change of currentLoginType cross-fades the old body out and the new one in. Each
            // body is built from a VariantContentLambda that holds the model, viewState and
            // launcher, and is invoked with the AnimatedContent scope and that loginType.
            AnimatedContent(
                targetState = viewState.currentLoginType,
                transitionSpec = { fadeIn() togetherWith fadeOut() }
            ) { loginType ->
                VariantContentLambda(model, viewState, launcher, 0)
                    .invoke(this, loginType)
            }
        }
        // Placed outside the Column, so it is aligned to the bottom of the box, does not scroll
        // with the content, and can overlap the column on short screens.
        Text(
            modifier = Modifier
                .alpha(0.5f)
                .align(Alignment.BottomCenter)
                .padding(all = Margin.m),
            style = MaterialTheme.typography.labelMedium,
            fontWeight = FontWeight.SemiBold,
            text = "${stringResource(id = R.string.app_name)} 4.6.0(12)",
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}
