package unnamed

import com.pelrafen.an4.ui.main.MainModel
import com.pelrafen.an4.ui.utils.NavTarget
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that passes the captured target to model.init (which takes no time range); the
 * receiver scope is not used.
 */
class MainModelInitTask(
    private val model: MainModel,
    private val startTime: Long,
    private val endTime: Long,
    private val target: NavTarget?
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        model.init(target = target)
    }

}
