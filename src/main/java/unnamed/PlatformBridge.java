/*
 * Static one-call wrappers over Android APIs: a new custom audience join builder, reporting an
 * upload read, adding visible line bounds to a cursor anchor builder, and accepting stylus
 * handwriting delegation for a view.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.net.http.UploadDataSink;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class PlatformBridge {
   public static JoinCustomAudienceRequest.Builder newJoinAudienceBuilder() {
      return new JoinCustomAudienceRequest.Builder();
   }

   public static void signalReadSucceeded(UploadDataSink sink) {
      // False marks this read as not the final chunk.
      sink.onReadSucceeded(false);
   }

   public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
      builder.addVisibleLineBounds(left, top, right, bottom);
   }

   public static void acceptStylusDelegation(InputMethodManager imm, View view) {
      imm.acceptStylusHandwritingDelegation(view);
   }
}
