/*
 * Delivers one error and its event time to an AnalyticsListener, using which to pick the callback:
 * 0 video codec error, 1 DRM session manager error, 2 audio codec error, and any other value audio
 * sink error.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class AnalyticsErrorEvent implements ListenerSet.Event {
   public final int which;
   public final AnalyticsListener.EventTime eventTime;
   public final java.lang.Exception error;

   public AnalyticsErrorEvent(AnalyticsListener.EventTime eventTime, java.lang.Exception error, int which) {
      this.which = which;
      this.eventTime = eventTime;
      this.error = error;
   }

   @Override
   public final void invoke(Object listenerObject) {
      // The cast fails with ClassCastException if the listener set holds any other type.
      AnalyticsListener listener = (AnalyticsListener)listenerObject;
      switch (this.which) {
         case 0:
            listener.onVideoCodecError(this.eventTime, this.error);
            break;
         case 1:
            listener.onDrmSessionManagerError(this.eventTime, this.error);
            break;
         case 2:
            listener.onAudioCodecError(this.eventTime, this.error);
            break;
         default:
            listener.onAudioSinkError(this.eventTime, this.error);
      }

   }
}
