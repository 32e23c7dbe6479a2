/*
 * Thin static pass-throughs to the platform android.app.RemoteInput. Each one is marked
 * @DoNotInline, so the platform call stays in its own method rather than being inlined into
 * callers.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.DoNotInline;
import androidx.core.app.RemoteInput;

import java.util.Map;
import java.util.Set;

public abstract class RemoteInputCompatApi {
    @DoNotInline
    public static void addDataResults(RemoteInput remoteInput, Intent intent, Map<String, Uri> map) {
        // Converts the compat object to the platform type before adding map's data results to
        // intent.
        android.app.RemoteInput.addDataResultToIntent(RemoteInput.fromCompat(remoteInput), intent, map);
    }

    @DoNotInline
    public static Set<String> getAllowedDataTypes2(Object remoteInput) {
        // Takes Object and casts it, so an argument that is not a platform RemoteInput throws
        // ClassCastException.
        return ((android.app.RemoteInput) remoteInput).getAllowedDataTypes();
    }

    @DoNotInline
    public static Map<String, Uri> getDataResults(Intent intent, String resultKey) {
        return android.app.RemoteInput.getDataResultsFromIntent(intent, resultKey);
    }

    @DoNotInline
    public static android.app.RemoteInput.Builder setAllowDataType(android.app.RemoteInput.Builder builder, String mimeType, boolean allowed) {
        // Returns the builder it was given, so calls can be chained.
        return builder.setAllowDataType(mimeType, allowed);
    }
}
