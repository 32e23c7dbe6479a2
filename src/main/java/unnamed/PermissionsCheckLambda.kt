/*
 * Evaluates a multiple-permissions state on each call, choosing the test by variant; every
 * non-zero value takes the rationale branch.
 */
package unnamed

import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale

class PermissionsCheckLambda(
    private val permissionsState: MutableMultiplePermissionsState,
    private val variant: Int
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // With an empty permission list variant 0 returns true and any other variant returns
        // false.
        return when (variant) {
            // all granted, or none revoked
            0 -> permissionsState.permissions.all { it.status.isGranted } || permissionsState.revokedPermissions.isEmpty()
            // any permission needs a rationale
            else -> permissionsState.permissions.any { it.status.shouldShowRationale }
        }
    }
}
