/*
 * Function value returning a ViewParent's own parent, or null when there is none.
 */
package unnamed

import android.view.ViewParent

val ViewParentGetParentRef: (ViewParent) -> ViewParent? = ViewParent::getParent
