/*
 * Declares zero-argument factories, each a lambda that returns either a fixed value or a newly
 * built object such as a Compose state, a map, a main-thread Handler, a UUID or a Mutex. Callers
 * run a factory through its invoke operator, so one factory can be called many times. Factories
 * that build objects return a new instance on every call, while the others give back the same
 * constant or Unit each time.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import java.util.UUID
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.coroutines.sync.Mutex

/**
 * Factories returning fixed default values.
 */
private fun interface DefaultValueFactory {

    operator fun invoke(): Any?

    companion object {

        val swiftPlotPrimaryMinutesLimitText = DefaultValueFactory { "minutes > 59" }

        val swiftPlotPrimarySecondsLimitText = DefaultValueFactory { "seconds > 59" }

        // An empty lambda body yields Unit, so this factory and the other empty ones return Unit,
        // not null.
        val swiftPlotSecondaryUnit = DefaultValueFactory {}

        val swiftPlotSecondaryTextState = DefaultValueFactory { mutableStateOf("") }
        val swiftPlotSecondaryBooleanState = DefaultValueFactory { mutableStateOf(false) }
        val zeroFloatP = DefaultValueFactory { 0f }
        val zeroFloatQ = DefaultValueFactory { 0f }
        val zeroFloatR = DefaultValueFactory { 0f }
        val zeroFloatS = DefaultValueFactory { 0f }
        val zeroFloatT = DefaultValueFactory { 0f }
        val zeroFloatU = DefaultValueFactory { 0f }

        // This one blocks the calling thread inside the DebugProbesImpl cleaning loop until that
        // thread is interrupted, so calling it on a thread with other work stalls that thread.
        val weakRefCleanerTask = DefaultValueFactory {
            DebugProbesImpl.runWeakRefQueueCleaningLoopUntilInterrupted()
        }
        val mapFactory = DefaultValueFactory { mutableMapOf<Any, Any>() }

        val unitFactoryX = DefaultValueFactory {}
        val unitFactoryY = DefaultValueFactory {}
        val unitFactoryZ = DefaultValueFactory {}

        val trueFactory = DefaultValueFactory { true }

        val unitFactoryB = DefaultValueFactory {}

        val unitFactoryC = DefaultValueFactory {}

        val unitFactoryD = DefaultValueFactory {}

        val unitFactoryE = DefaultValueFactory {}

        val unitFactoryF = DefaultValueFactory {}

        val unitFactoryG = DefaultValueFactory {}

        // Each call creates a new Handler bound to the main looper, so posted work runs on the
        // main thread.
        val handlerFactory = DefaultValueFactory { Handler(Looper.getMainLooper()) }

        val zeroDpFactory = DefaultValueFactory {  Dp(0f) }

        // Returns NullObject, whereas nullFactory below returns a real null.
        val nullObjectFactory =  DefaultValueFactory { NullObject }

        val nullFactory =  DefaultValueFactory { null }

        val randomUuidFactory = DefaultValueFactory { UUID.randomUUID() }

        val testTagFactory = DefaultValueFactory { "DEFAULT_TEST_TAG" }

        val mutexFactory = DefaultValueFactory { Mutex() }

    }
}
