/*
 * One AnimatorListenerAdapter serving three roles chosen by mDirection. Mode 0, set by the
 * Transition constructor, tracks running animators: start adds the animator to the transition's F,
 * and end removes it from both F and the ArrayMap. Mode 1 forwards start, end and cancel to a
 * ViewPropertyAnimatorListener, passing the target View. Any other mode acts only on end, setting
 * the WindowInsetsAnimationCompat fraction to 1 and passing it with the view to
 * androidx.core.view.i.g.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.transition.Transition;

public final class MultiAnimatorListener extends AnimatorListenerAdapter {
    public final Object listener;
    // Selects which listener behaviour this instance implements.
    public final int mDirection;
    public final Object target;

    /**
     * Mode 0: target is the transition and listener is the map of running animators.
     */
    public MultiAnimatorListener(Transition transitionSet, ArrayMap runningAnimators) {
        this.mDirection = 0;
        this.target = transitionSet;
        this.listener = runningAnimators;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        switch (this.mDirection) {
            case 1:
                ((ViewPropertyAnimatorListener) this.listener).onAnimationCancel((View) this.target);
                return;
            default:
                // Mode 0 needs no cancel step, since a cancelled Animator still receives
                // onAnimationEnd, where cleanup happens.
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        switch (this.mDirection) {
            case 0:
                ((ArrayMap) this.listener).remove(animation);
                ((Transition) this.target).F.remove(animation);
                return;
            case 1:
                ((ViewPropertyAnimatorListener) this.listener).onAnimationEnd((View) this.target);
                return;
            default:
                WindowInsetsAnimationCompat windowInsetsAnimationCompat = (WindowInsetsAnimationCompat) this.listener;
                // The fraction is set to 1 so the insets animation reads as finished before the
                // view is notified.
                windowInsetsAnimationCompat.setFraction(1.0f);
                androidx.core.view.i.g((View) this.target, windowInsetsAnimationCompat);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.mDirection) {
            case 0:
                ((Transition) this.target).F.add(animation);
                return;
            case 1:
                ((ViewPropertyAnimatorListener) this.listener).onAnimationStart((View) this.target);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    /**
     * With mode 1, obj must be a ViewPropertyAnimatorListener; with any mode other than 0 or 1 it
     * must be a WindowInsetsAnimationCompat, or the casts in the callbacks fail.
     */
    public MultiAnimatorListener(View view, int i, Object obj) {
        this.mDirection = i;
        this.listener = obj;
        this.target = view;
    }
}
