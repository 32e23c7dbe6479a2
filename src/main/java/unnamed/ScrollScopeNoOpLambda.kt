/*
 * A suspend scroll action that does nothing inside its scroll scope.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope

@Suppress("ObjectLiteralToLambda")
val ScrollScopeNoOpLambda: suspend ScrollScope.() -> Unit = object : suspend ScrollScope.() -> Unit {
    override suspend fun invoke(scope: ScrollScope) {

    }
}
