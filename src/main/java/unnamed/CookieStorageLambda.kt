/*
 * Calls every element of b with a as its argument, in list order.
 */
package unnamed

import io.ktor.client.plugins.cookies.HttpCookies
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.cookieStorageLambda(cookies: HttpCookies) {
    cookies.b.forEach { it.invoke(cookies.a) }
}
