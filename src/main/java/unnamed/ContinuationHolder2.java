/*
 * Pairs a one-argument block with the cancellable continuation it belongs to. The continuation is
 * stored only under the plain Continuation type.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationHolder2 {
    public final Function1 block;
    public final Continuation continuation;

    public ContinuationHolder2(Function1 block, CancellableContinuationImpl continuation) {
        this.block = block;
        this.continuation = continuation;
    }
}
