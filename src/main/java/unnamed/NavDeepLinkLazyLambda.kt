/*
 * Computes one lazily needed NavDeepLink value chosen by kind: fragment argument names, parsed
 * fragment, compiled patterns, a query flag or the parsed query.
 */
package unnamed

import android.net.Uri
import androidx.navigation.NavDeepLink
import java.util.regex.Pattern

class NavDeepLinkLazyLambda(
    private val link: NavDeepLink,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // With no fragment data, this yields an empty list instead of null.
            0 -> link.getFragArgsAndRegex()?.first ?: ArrayList<String>()
            1 -> link.parseFragment()
            2 -> link.getFragRegex()?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
            3 -> link.getFragArgsAndRegex()?.second
            // True only when a uri pattern exists and parses to a URI with a query part.
            4 -> link.uriPattern != null && Uri.parse(link.uriPattern).query != null
            5 -> link.n?.let { Pattern.compile(it) }
            6 -> link.e?.let { Pattern.compile(it, Pattern.CASE_INSENSITIVE) }
            else -> link.parseQuery()
        }
    }
}
