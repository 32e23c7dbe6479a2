/*
 * Function reference that turns an http4k Uri into its string.
 */
package unnamed

import org.http4k.core.Uri

object UriToStringRef {
    val TO_STRING: (Uri) -> String = Uri::toString
}
