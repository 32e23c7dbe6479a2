/*
 * Compose delegating node holding one replaceable two-argument handler function.
 */
package unnamed;

import androidx.compose.ui.node.DelegatingNode;

import kotlin.jvm.functions.Function2;

public final class HandlerDelegatingNode extends DelegatingNode {
    public Function2 handler;
}
