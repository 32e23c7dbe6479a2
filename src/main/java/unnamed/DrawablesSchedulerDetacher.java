/*
 * Stops a TextView's async drawables when the view leaves the window: on detach it unschedules
 * them, unregisters itself and clears the view's scheduler tag, so it acts at most once per
 * registration, while attach does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import io.noties.markwon.R;
import io.noties.markwon.image.AsyncDrawableScheduler;

public final class DrawablesSchedulerDetacher implements View.OnAttachStateChangeListener {
    public final TextView textView;

    public DrawablesSchedulerDetacher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        AsyncDrawableScheduler.unschedule(this.textView);
        view.removeOnAttachStateChangeListener(this);
        view.setTag(R.id.markwon_drawables_scheduler, (Object) null);
    }
}
