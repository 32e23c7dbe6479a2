/*
 * Two-argument suspend lambda that, when run, copies the given player info into the camera model's
 * state, but only while the listener's showFps is true. invoke creates a fresh copy tied to the
 * new continuation and runs its body once.
 */
package unnamed

import com.pelrafen.an4.ui.camera.CameraModel
import com.pelrafen.an4.utils.players.PlayerBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class CameraInfoUpdater(
    val flag: CameraPlayerListener,
    val model: CameraModel,
    val info: PlayerBase.Info,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>) =
        CameraInfoUpdater(flag, model, info, completion as Continuation<Any?>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>) = (create(scope, completion)
            as CameraInfoUpdater)
        .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (flag.showFps)
            // If state currently holds null, the copy yields null and null is stored.
            model._state.value = model.state.value?.copy(info = info)
        return Unit
    }
}
