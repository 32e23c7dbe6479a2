/*
 * instance is a lambda, so each call builds a new OkHttpClient with default settings.
 */
package unnamed

import okhttp3.OkHttpClient

internal object HttpClientFactory {
    val instance = { OkHttpClient.Builder().build() }
}
