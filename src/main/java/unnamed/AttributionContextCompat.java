/*
 * Static pass-throughs to Context's attribution-tag methods: one derives a context carrying the
 * given tag, and the other reads back a context's tag, which may be null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AttributionContextCompat {
   @DoNotInline
   @NonNull
   public static Context createAttributionContext(@NonNull Context context, @Nullable String attributionTag) {
      return context.createAttributionContext(attributionTag);
   }

   @DoNotInline
   @Nullable
   public static String getAttributionTag(@NonNull Context context) {
      return context.getAttributionTag();
   }
}
