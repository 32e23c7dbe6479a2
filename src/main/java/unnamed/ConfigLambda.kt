package unnamed

import androidx.compose.ui.node.NodeCoordinator
import io.ktor.http.parsing.GrammarBuilder
import io.ktor.http.parsing.maybe

/**
 * Runs [block] on a target chosen by [kind]; kind 2 builds a grammar with [block] and
 * returns it wrapped as optional, the other kinds return [Unit].
 */
class ConfigLambda(
    private val kind: Int,
    private val block: (Any?) -> Unit,
) : () -> Any {

    /**
     * Unrecognised kinds behave like kind 0, and block receives false.
     */
    override operator fun invoke(): Any {
        when (kind) {
            0 -> block(false)
            1 -> {
                // block changes NodeCoordinator.U first, so updateOutline sees those changes.
                block(NodeCoordinator.U)
                NodeCoordinator.U.updateOutline()
            }
            2 -> {
                val builder = GrammarBuilder()
                block(builder)
                return maybe(builder.build())
            }
            else -> block(false)
        }
        return Unit
    }
}
