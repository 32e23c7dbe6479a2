package unnamed;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A {@link View.OnTouchListener} that calls a callback once a touch has been held down for a
 * given delay; lifting or cancelling the touch drops the pending callback.
 */
public final class DelayedTouchListener implements View.OnTouchListener {
    public final View view;
    public final long delayMillis;
    public final Function1 callback;
    private Runnable pending;

    public DelayedTouchListener(View view, long delayMillis, Function1 callback) {
        this.view = view;
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        // Move events leave the pending callback in place; only up or cancel clears it.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Clears only the callback this listener posted on the view's handler.
                if (pending != null) {
                    view.getHandler().removeCallbacks(pending);
                }
            }
        } else {
            // getHandler() is null while the view is not attached, which makes this throw.
            MotionEvent copy = MotionEvent.obtain(event);
            pending = () -> callback.invoke(copy);
            view.getHandler().postDelayed(pending, delayMillis);
        }
        // Never consumes the touch, so the view's normal handling still runs.
        return false;
    }
}
