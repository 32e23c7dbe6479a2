/*
 * Adapts a java.util.Random to Kotlin's Random API by delegating through impl, and is
 * serializable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.Serializable
import java.util.Random

import kotlin.random.AbstractPlatformRandom

internal class ImplRandom(override val impl: Random) : AbstractPlatformRandom(), Serializable {

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
