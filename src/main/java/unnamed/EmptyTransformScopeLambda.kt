/*
 * Suspending transform block that ignores its scope and returns at once without changing anything.
 */
package unnamed

import androidx.compose.foundation.gestures.TransformScope

class EmptyTransformScopeLambda {
    suspend operator fun invoke(scope: TransformScope): Unit = Unit
}
