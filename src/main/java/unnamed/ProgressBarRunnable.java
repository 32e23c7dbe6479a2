/*
 * Posted task that performs one of four show or hide steps on a ContentLoadingProgressBar, chosen
 * by mode, and keeps a shown bar up for at least 500 ms. Mode 0 hides now, 1 shows now, 2 asks to
 * show after a 500 ms delay, and any other mode asks to hide.
 */
package unnamed;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarRunnable implements Runnable {
   public final int mode;
   public final ContentLoadingProgressBar bar;

   public ProgressBarRunnable(ContentLoadingProgressBar bar, int mode) {
      this.mode = mode;
      this.bar = bar;
   }

   public final void run() {
      switch(this.mode) {
         case 0:
            ContentLoadingProgressBar hideBar = this.bar;
            hideBar.b = false;
            hideBar.a = -1L;
            hideBar.setVisibility(8);
            break;
         case 1:
            ContentLoadingProgressBar showBar = this.bar;
            showBar.c = false;
            // Flag d, which the default branch sets and mode 2 clears, blocks this delayed show;
            // otherwise a records when the bar became visible.
            if (!showBar.d) {
               showBar.a = System.currentTimeMillis();
               showBar.setVisibility(0);
            }
            break;
         case 2:
            ContentLoadingProgressBar requestShowBar = this.bar;
            requestShowBar.a = -1L;
            requestShowBar.d = false;
            requestShowBar.removeCallbacks(requestShowBar.e);
            requestShowBar.b = false;
            if (!requestShowBar.c) {
               requestShowBar.postDelayed(requestShowBar.f, 500L);
               requestShowBar.c = true;
            }
            break;
         default:
            ContentLoadingProgressBar requestHideBar = this.bar;
            requestHideBar.d = true;
            requestHideBar.removeCallbacks(requestHideBar.f);
            requestHideBar.c = false;
            long now = System.currentTimeMillis();
            long startTime = requestHideBar.a;
            long elapsed = now - startTime;
            // A value of -1 in a means no show time is recorded, so the bar hides at once. For
            // example, a bar shown at 1000 and hidden at 1200 gives elapsed 200, so e is posted to
            // run in 300 ms.
            if (elapsed >= 500L || startTime == -1L) {
               requestHideBar.setVisibility(8);
               return;
            }

            // Keep the bar visible for at least 500 ms before hiding it.
            if (!requestHideBar.b) {
               requestHideBar.postDelayed(requestHideBar.e, 500L - elapsed);
               requestHideBar.b = true;
            }
      }

   }
}
