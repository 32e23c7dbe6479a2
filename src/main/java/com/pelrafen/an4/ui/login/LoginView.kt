/*
 * The login screen and its forms. LoginView gets a LoginModel from the app component, observes its
 * LiveData state, registers the Google sign-in launcher and passes all three to
 * LoginScreenContent. CloudLogin, ServerLogin and TvLogin are the forms. Each field reads its text
 * from the state and writes through a model setter, so what is shown is always the model's copy.
 * loginErrorText and LoginButton are shared by the cloud and direct forms, and each form feeds
 * them its own loading status.
 */
package com.pelrafen.an4.ui.login

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.KeyboardOptions
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.pelrafen.an3.api.util.ConnectionError
import com.pelrafen.an4.App
import com.pelrafen.an4.R
import com.pelrafen.an4.ui.utils.Loading
import com.pelrafen.an4.ui.utils.NavTarget
import com.pelrafen.an4.ui.utils.theme.Margin
import unnamed.GoogleLoginButtonContent
import unnamed.GoogleLoginTask
import unnamed.GoogleSignInContract
import unnamed.PasswordVisibilityIcon2
import unnamed.LoginScreenContent
import unnamed.OtpAttemptsTextLambda
import unnamed.OtpPasteButtonContent
import kotlin.concurrent.thread

// The login screen: the box (unnamed.LoginBoxContent) swaps between the forms below by login type.

/** Google sign-in client asking for the email, as the cloud's Google login needs it. */
fun Context.getGoogleSignInClient(): GoogleSignInClient =
    GoogleSignIn.getClient(this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build())

@Composable
fun LoginView(navTarget: NavTarget.Login) {
    // The factory ignores modelClass and always returns the component's login model. The unchecked
    // cast holds only while the requested type is LoginModel.
    val model = viewModel<LoginModel>(factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return App.component.loginViewModel() as T
        }
    })
    // Until the LiveData has a value, a default LoginViewState is drawn.
    val state = model.state.observeAsState(LoginViewState()).value
    val context = LocalContext.current
    // The Google account picked is handed to the cloud login off the main thread (the token call blocks).
    val launcher = rememberLauncherForActivityResult(GoogleSignInContract()) { task ->
        // A cancelled or failed sign-in gives a failed task, whose result throws.
        val account = runCatching { task.result }.getOrNull() ?: return@rememberLauncherForActivityResult
        // run() executes on a new plain thread. It gets the context, the picked account and the
        // model.
        thread { GoogleLoginTask(context, account, model).run() }
    }
    // The scaffold's padding goes to LoginScreenContent, which lays out the forms inside it.
    Scaffold { paddingValues ->
        LoginScreenContent(state, model, launcher).invoke(paddingValues)
    }
}

/** Text of a failed login, or null while it has not failed. */
@Composable
private fun loginErrorText(loading: Loading): String? {
    // Only Loading.Error gives text. Idle, Progress or any other status returns null, so the
    // caller draws no error line.
    val error = (loading as? Loading.Error)?.error ?: return null
    // An error that is not a ConnectionError has a null reason and falls to the unknown text, as
    // does a reason not listed here.
    return when ((error as? ConnectionError)?.reason) {
        ConnectionError.Reason.AUTH -> stringResource(R.string.connection_error_auth)
        ConnectionError.Reason.HOST -> stringResource(R.string.connection_error_url)
        ConnectionError.Reason.NAME -> stringResource(R.string.server_name_collision)
        ConnectionError.Reason.VERSION -> stringResource(R.string.connection_error_version)
        ConnectionError.Reason.OTP -> stringResource(R.string.otp_error_wrong)
        else -> stringResource(R.string.connection_error_unknown)
    }
}

@Composable
private fun LoginButton(loading: Loading, onClick: () -> Unit) {
    // While the login runs, a spinner replaces the button, so a second tap cannot start another
    // login until the status leaves Progress.
    if (loading is Loading.Progress) {
        CircularProgressIndicator()
    } else {
        // The test tag lets UI tests find the button; the fields below carry tags for the same
        // purpose.
        Button(modifier = Modifier.fillMaxWidth().testTag("login"), onClick = onClick) {
            Text(stringResource(R.string.login))
        }
    }
}

/**
 * The cloud form has two phases chosen by state.otpMethod. None shows address, user and password.
 * Email or Microsoft shows the one-time code field instead. Both phases share the error line and
 * the button, and both call model.login().
 */
@Composable
fun CloudLogin(model: LoginModel, state: LoginViewState) {
    val context = LocalContext.current
    // The clipboard is handed to the paste button of the code field.
    val clipboard = LocalClipboardManager.current
    Column(verticalArrangement = Arrangement.spacedBy(Margin.m), horizontalAlignment = Alignment.CenterHorizontally) {
        if (state.otpMethod == OtpMethod.None) {
            OutlinedTextField(value = state.urlCloud, onValueChange = model::setCloudUrl, singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("urlCloud"), label = { Text(stringResource(R.string.server_url)) })
            OutlinedTextField(value = state.userCloud, onValueChange = model::setUserCloud, singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("userCloud"), label = { Text(stringResource(R.string.signin_login_hint)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
            // Password visibility starts hidden and lives only in this composition, not in the
            // model. It resets to hidden when the form leaves composition.
            val paswVisible = remember { mutableStateOf(false) }
            OutlinedTextField(value = state.paswCloud, onValueChange = model::setPaswCloud, singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("paswCloud"), label = { Text(stringResource(R.string.signin_password_hint)) },
                visualTransformation = if (paswVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                trailingIcon = { PasswordVisibilityIcon2(paswVisible)() })
        } else {
            // Any code step that is not Email gets the Microsoft hint, since Microsoft is the only
            // other value besides None.
            Text(stringResource(if (state.otpMethod == OtpMethod.Email) R.string.otp_hint_email else R.string.otp_hint_microsoft))
            OutlinedTextField(value = state.otpCode, onValueChange = model::setOtpCode, singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("otpCode"), label = { Text(stringResource(R.string.otp_code)) },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                trailingIcon = { OtpPasteButtonContent(state, clipboard, model) })
            // The attempts line animates in only while more than zero attempts are left. At 0 it
            // hides.
            AnimatedVisibility(visible = state.otpLoginAttemptsLeft > 0) {
                OtpAttemptsTextLambda(state, context).invoke(this)
            }
            // Setting the method back to None brings back the address, user and password fields in
            // the same form.
            TextButton(onClick = { model.setOtpMethod(OtpMethod.None) }) { Text(stringResource(R.string.cloud_login)) }
        }
        // The error comes from loadingCloud, so a failed direct login shows nothing here.
        loginErrorText(state.loadingCloud)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        LoginButton(state.loadingCloud) { model.login() }
    }
}

/**
 * The direct server form. The launcher is taken with star types and cast only when the Google
 * button is pressed.
 */
@Composable
fun ServerLogin(model: LoginModel, state: LoginViewState, launcher: ManagedActivityResultLauncher<*, *>) {
    Column(verticalArrangement = Arrangement.spacedBy(Margin.m), horizontalAlignment = Alignment.CenterHorizontally) {
        // The Uri keyboard suits the server address.
        OutlinedTextField(value = state.urlDirect, onValueChange = model::setUrlDirect, singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("urlDirect"), label = { Text(stringResource(R.string.hint_server_url)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri))
        OutlinedTextField(value = state.userDirect, onValueChange = model::setUserDirect, singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("userDirect"), label = { Text(stringResource(R.string.hint_username)) })
        val paswVisible = remember { mutableStateOf(false) }
        OutlinedTextField(value = state.paswDirect, onValueChange = model::setPaswDirect, singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("paswDirect"), label = { Text(stringResource(R.string.hint_server_password)) },
            visualTransformation = if (paswVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = { PasswordVisibilityIcon2(paswVisible)() })
        // The error comes from loadingDirect, so cloud failures are not shown on this form.
        loginErrorText(state.loadingDirect)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // This calls the same login() as the cloud form; nothing here tells the model which form
        // was used.
        LoginButton(state.loadingDirect) { model.login() }
        // The sign-in's result comes back to LoginView's launcher, which logs in to the cloud with the account.
        if (state.loginByGoogleEnabled) {
            // The unchecked cast gives the launcher an Int input, and launch(0) passes 0 to
            // GoogleSignInContract as that input.
            @Suppress("UNCHECKED_CAST")
            Button(onClick = { (launcher as ManagedActivityResultLauncher<Int, *>).launch(0) }) { GoogleLoginButtonContent() }
        }
        // The demo block appears only when the state lists at least one demo login.
        if (state.loginsDemo.isNotEmpty()) {
            Text(stringResource(R.string.demo_server_message), style = MaterialTheme.typography.labelMedium)
            // Each demo button logs in with its own entry. Its label is the entry's hint, or its
            // url when the hint is empty.
            state.loginsDemo.forEach { login ->
                TextButton(onClick = { model.loginDemo(login) }) { Text(login.hint.ifEmpty { login.url }) }
            }
        }
    }
}

/** TV: the phone sends the connection to this device; the services run while the form is shown. */
@Composable
fun TvLogin(model: LoginModel) {
    // The effect is keyed on the model. Services start once when the form enters, and the returned
    // TvLoginDisposable runs when the form leaves or the model changes.
    DisposableEffect(model) {
        model.startServices()
        TvLoginDisposable(model)
    }
    Text(stringResource(R.string.android_tv_login_1), textAlign = androidx.compose.ui.text.style.TextAlign.Center)
}
