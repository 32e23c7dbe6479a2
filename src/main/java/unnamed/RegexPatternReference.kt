/*
 * Property reference that returns the source pattern string of a given Regex.
 */
package unnamed

import kotlin.text.Regex

val RegexPatternReference = Regex::pattern
