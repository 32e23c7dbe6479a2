/*
 * Function reference that turns a URL into its string form with toExternalForm.
 */
package unnamed

import java.net.URL

internal val TO_EXTERNAL_FORM: (URL) -> String = URL::toExternalForm
