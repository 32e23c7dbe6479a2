/*
 * Deferred action on a ListPopupWindow, chosen by kind: 0 shows the popup, 1 clears its list
 * selection, and any other value may show it again after a size check.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final ListPopupWindow popup;

    public PopupRunnable(ListPopupWindow popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                android.view.View anchor = this.popup.getAnchorView();
                // Shows the popup only when an anchor view exists and has a window token;
                // otherwise the run does nothing.
                if (anchor != null && anchor.getWindowToken() != null) {
                    this.popup.show();
                }

                return;

            case 1:
                this.popup.clearListSelection();

                return;

            default:
                View dropDown = this.popup.c;
                // Needs popup.c attached, its getCount above its getChildCount, and that child
                // count at most popup.x before switching popup.O to input method mode 2 and
                // showing.
                if (dropDown != null && dropDown.isAttachedToWindow() && this.popup.c.getCount() > this.popup.c.getChildCount() && this.popup.c.getChildCount() <= this.popup.x) {
                    this.popup.O.setInputMethodMode(2);
                    this.popup.show();
                }

        }
    }
}
