package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.R;
import androidx.media3.ui.k;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerControlRunnable implements Runnable {
    public final int mode;
    public final k controller;

    public PlayerControlRunnable(k controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: controller.k();
                return;
            case 1: {
                k target = controller;
                if (target.e != null) {
                    View view = target.e;
                    // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so e keeps its space
                    // in the layout while hidden.
                    view.setVisibility(target.A ? 0 : 4);
                }
                if (target.j != null) {
                    View view2 = target.j;
                    Resources res = target.a.getResources();
                    int bottomMargin = res.getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    ViewGroup.MarginLayoutParams marginLayoutParams =
                            (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // With A set the bottom margin drops to 0, otherwise it takes the
                        // exo_styled_progress_margin_bottom size; setLayoutParams applies the
                        // change.
                        marginLayoutParams.bottomMargin = target.A ? 0 : bottomMargin;
                        view2.setLayoutParams(marginLayoutParams);
                    }
                    // With A set the scrubber is hidden through hideScrubber(true); otherwise z of
                    // 1 hides it through hideScrubber(false), z of 3 leaves it as is, and any
                    // other z shows it.
                    if (view2 instanceof DefaultTimeBar) {
                        if (target.A) {
                            ((DefaultTimeBar) view2).hideScrubber(true);
                        } else if (target.z == 1) {
                            ((DefaultTimeBar) view2).hideScrubber(false);
                        } else if (target.z != 3) {
                            ((DefaultTimeBar) view2).showScrubber();
                        }
                    }
                }
                for (View view3 : (ArrayList<View>) target.y) {
                    view3.setVisibility(target.A && k.j(view3) ? 4 : 0);
                }
                return;
            }
            case 2: {
                k target = controller;
                if (target.f == null || target.g == null) {
                    return;
                }
                View parentView = target.a;
                int width = parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight();
                // Moves every child of g except its last back to the front of f; taking the
                // second-to-last each time keeps their order, so g [x, y, last] leaves f starting
                // [x, y].
                while (target.g.getChildCount() > 1) {
                    View childView = target.g.getChildAt(target.g.getChildCount() - 2);
                    target.g.removeViewAt(target.g.getChildCount() - 2);
                    target.f.addView(childView, 0);
                }
                View view4 = target.k;
                if (view4 != null) {
                    view4.setVisibility(8);
                }
                // requiredWidth starts from k.c of i and adds k.c of every child of f except its
                // last, with the view k hidden first.
                int requiredWidth = k.c(target.i);
                int itemCount = target.f.getChildCount() - 1;
                for (int i2 = 0; i2 < itemCount; ++i2) {
                    View c2 = target.f.getChildAt(i2);
                    requiredWidth += k.c(c2);
                }
                // When the total fits the parent's width minus padding nothing overflows; r is
                // then started, after cancelling q, only if h is visible and r.isStarted() is
                // false.
                if (requiredWidth <= width) {
                    View view6 = target.h;
                    if (view6 == null || view6.getVisibility() != 0 || target.r.isStarted()) {
                        return;
                    }
                    target.q.cancel();
                    target.r.start();
                    return;
                }
                if (view4 != null) {
                    view4.setVisibility(0);
                    requiredWidth += k.c(view4);
                }
                // Otherwise k is shown and counted, and children are taken from the front of f
                // until the total fits: with width 300 and a total of 380, subtracting k.c values
                // of 50 and 40 leaves 290, so two children move.
                ArrayList overflowViews = new ArrayList();
                for (int i3 = 0; i3 < itemCount; ++i3) {
                    View child = target.f.getChildAt(i3);
                    requiredWidth = requiredWidth - k.c(child);
                    overflowViews.add(child);
                    if (requiredWidth <= width)
                        break;
                }
                if (!overflowViews.isEmpty()) {
                    target.f.removeViews(0, overflowViews.size());
                    Iterator<View> iterator = overflowViews.iterator();
                    while (iterator.hasNext()) {
                        View next = iterator.next();
                        // Moved children are inserted before g's last child, in the order they
                        // left f.
                        target.g.addView(next, target.g.getChildCount() - 1);
                    }
                }
                return;
            }
            case 3: {
                k target = controller;
                target.n.start();
                return;
            }
            case 4: {
                k target = controller;
                target.m.start();
                return;
            }
            case 5: {
                k target = controller;
                target.l.start();
                target.e(2000L, target.u);
                return;
            }
            default:
                controller.i(2);
        }
    }
}
