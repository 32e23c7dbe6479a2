package unnamed

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fendetor.appyx.interactions.model.Element
import com.fendetor.appyx.navigation.composable.Child
import com.fendetor.appyx.navigation.node.Node
import java.util.concurrent.CountDownLatch
import okio.BufferedSink

/**
 * Shared body of three lambdas selected by [kind]: [kind] 0 renders a navigation child of the node in
 * [payload], [kind] 1 writes [payload] as a response body and counts down the latch in [extra], any
 * other [kind] lays out the shared-transition content in a box.
 */
class ContainerContent(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    @Composable
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Arguments are untyped, and each kind casts its own positions. A caller that passes the
        // wrong kind fails with ClassCastException.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val element = p2 as Element<Any>
                @Suppress("UNCHECKED_CAST")
                Child(
                    payload as Node,
                    element,
                    extra as @Composable (Any?, Any?) -> Unit,
                )
            }

            1 -> {
                // Kind 1 reads only p3. The sink is flushed before countDown, so a thread waiting
                // on the latch finds the body already written.
                val sink = p3 as BufferedSink
                sink.writeUtf8(payload as String)
                sink.flush()
                (extra as CountDownLatch).countDown()
            }

            else -> {
                val scope = p1 as SharedTransitionScope
                val modifier = p2 as Modifier
                // The payload modifier comes first, and the p2 modifier is chained after it.
                Box(
                    modifier = (payload as Modifier).then(modifier),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The content lambda runs with scope as its receiver, inside the top-start
                    // box.
                    @Suppress("UNCHECKED_CAST")
                    (extra as @Composable SharedTransitionScope.() -> Unit).invoke(scope)
                }
            }
        }
    }
}
