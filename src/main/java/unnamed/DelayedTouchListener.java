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
                // Clears every pending callback and message on the view's handler, including ones
                // posted by other code.
                view.getHandler().removeCallbacksAndMessages(null);
            }
        } else {
            // getHandler() is null while the view is not attached, which makes this throw.
            view.getHandler().postDelayed(() -> callback.invoke(event), delayMillis);
        }
        // Never consumes the touch, so the view's normal handling still runs.
        return false;
    }
}
