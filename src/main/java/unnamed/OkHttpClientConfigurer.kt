/*
 * Combines two OkHttp builder configurations into one, applying first and then second to the same
 * builder.
 */
package unnamed

import okhttp3.OkHttpClient

class OkHttpClientConfigurer(
  private val first: (OkHttpClient.Builder) -> Unit,
  private val second: (OkHttpClient.Builder) -> Unit
) : (OkHttpClient.Builder) -> Unit {
  override fun invoke(builder: OkHttpClient.Builder) {
    first.invoke(builder)
    second.invoke(builder)
  }
}
