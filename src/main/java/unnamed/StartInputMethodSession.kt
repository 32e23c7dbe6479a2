/*
 * Suspending extension that passes the request and session scope unchanged to
 * interceptStartInputMethod on the receiver, and returns when that call returns.
 */
package unnamed

import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSessionScope

internal suspend fun PlatformTextInputInterceptor.startInputMethodSession(
    request: PlatformTextInputMethodRequest,
    scope: PlatformTextInputSessionScope,
): Unit = interceptStartInputMethod(request, scope)
