/*
 * Reads a float dimension resource; @DoNotInline keeps R8 from inlining this call to an API 29
 * method into callers built for older levels.
 */
package unnamed;

import android.content.res.Resources;

import androidx.annotation.DimenRes;
import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class ResourcesFloatHelper {
    @DoNotInline
    public static float getFloat(@NonNull Resources resources, @DimenRes int id) {
        return resources.getFloat(id);
    }
}
