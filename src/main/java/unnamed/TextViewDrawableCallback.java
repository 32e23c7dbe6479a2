/*
 * Drawable callback for a drawable shown in a TextView. It posts any invalidation that arrives off
 * the main thread back to the view. On the main thread it redraws the view when the drawable's
 * bounds are unchanged, and posts a redraw task when they have changed. Scheduling and
 * unscheduling of animation frames go to the view's message queue.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

public final class TextViewDrawableCallback implements Drawable.Callback {
    public final TextView textView;
    public final TaskRunnable redrawRunnable;
    /**
     * Copy of the bounds last seen; it changes only on the main thread.
     */
    public Rect lastBounds;

    public TextViewDrawableCallback(TextView textView, TaskRunnable taskRunnable, Rect rect) {
        this.textView = textView;
        TaskRunnable taskRunnable2 = taskRunnable;
        this.redrawRunnable = taskRunnable2;
        // Copied so later changes to the caller's Rect cannot alter the comparison.
        this.lastBounds = new Rect(rect);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The call is re-posted to the view's thread, and this method runs again there on the
            // main thread.
            this.textView.post(new InvalidateRunnable(this, drawable, false, 5));
            return;
        }
        Rect bounds = drawable.getBounds();
        if (this.lastBounds.equals(bounds)) {
            this.textView.postInvalidate();
            return;
        }
        // The runnable's own textView is the one posted to, and may differ from this.textView.
        TaskRunnable taskRunnable = this.redrawRunnable;
        TextView target = (TextView) taskRunnable.textView;
        // Removing before posting keeps at most one redraw of this task pending after a burst of
        // bound changes.
        target.removeCallbacks(taskRunnable);
        target.post(taskRunnable);
        // Stored as a copy, since the drawable may change its bounds Rect in place.
        this.lastBounds = new Rect(bounds);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        // The drawable passes an absolute uptime, so it is turned into a delay. Example: when =
        // 1500 and now = 1200 gives 300 ms.
        this.textView.postDelayed(runnable, j - SystemClock.uptimeMillis());
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        this.textView.removeCallbacks(runnable);
    }
}
