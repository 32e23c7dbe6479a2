/*
 * Stateless nested-scroll connection, shared through INSTANCE, that forwards each of its four
 * scroll and fling callbacks to NestedScrollConnectionDefaults with itself as the receiver.
 */
package unnamed;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.Continuation;

public final class NestedScrollNoOp implements NestedScrollConnection {
    /**
     * One shared instance is enough because the class has no fields.
     */
    public static final NestedScrollNoOp INSTANCE = new NestedScrollNoOp();

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        // The fling callbacks take a Continuation and return Object, so the default may suspend.
        // The scroll callbacks return their packed long offset directly.
        return NestedScrollConnectionDefaults.onPostFling(this, consumed, available, continuation);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        return NestedScrollConnectionDefaults.onPostScroll(this, consumed, available, source);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        return NestedScrollConnectionDefaults.onPreFling(this, available, continuation);
    }

    @Override // androidx.compose.ui.input.nestedscroll.NestedScrollConnection
    public final long onPreScroll_OzD1aCk(long available, int source) {
        return NestedScrollConnectionDefaults.onPreScroll(this, available, source);
    }
}
