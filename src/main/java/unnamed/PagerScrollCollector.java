/*
 * Flow collector that tells an accompanist PagerState to react to each emission while ignoring the
 * emitted value. Mode 0 signals that scrolling finished, and any other mode resyncs the current
 * page from the lazy list. Each emit returns Unit at once without suspending.
 */
package unnamed;

import com.google.accompanist.pager.PagerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PagerScrollCollector implements FlowCollector {
    public final int mode;
    public final PagerState pagerState;

    public PagerScrollCollector(PagerState pagerState, int mode) {
        this.mode = mode;
        this.pagerState = pagerState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ((Boolean) value).booleanValue();
                this.pagerState.onScrollFinished$pager_release();
                return Unit.INSTANCE;
            default:
                Integer page = (Integer) value;
                this.pagerState.updateCurrentPageBasedOnLazyListState$pager_release();
                return Unit.INSTANCE;
        }
    }
}
