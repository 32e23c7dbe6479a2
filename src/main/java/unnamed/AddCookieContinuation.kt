/*
 * Suspending wrapper that adds one cookie for a URL to the given cookie storage.
 */
package unnamed

import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.http.Cookie
import io.ktor.http.Url

internal suspend fun AddCookieContinuation(storage: AcceptAllCookiesStorage, url: Url, cookie: Cookie) {
    storage.addCookie(url, cookie)
}
