/*
 * A function object that turns an http4k content type into its header value string.
 */
package unnamed

import org.http4k.core.ContentType

object ContentTypeHeaderReference : Function1<ContentType, String> {
  override operator fun invoke(type: ContentType): String {
    return type.toHeaderValue()
  }
}
