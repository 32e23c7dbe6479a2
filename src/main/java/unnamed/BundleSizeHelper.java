/*
 * Stores an android.util.Size or SizeF in a Bundle under the given key by calling the Bundle's own
 * putSize or putSizeF. @DoNotInline keeps each call inside its own static method.
 */
package unnamed;

import android.os.Bundle;
import android.util.Size;
import android.util.SizeF;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BundleSizeHelper {
    @JvmStatic
    @DoNotInline
    public static final void putSize(@NotNull Bundle bundle, @NotNull String key, @Nullable Size value) {
        // A null value is handed to the Bundle as is.
        bundle.putSize(key, value);
    }

    @JvmStatic
    @DoNotInline
    public static final void putSizeF(@NotNull Bundle bundle, @NotNull String key, @Nullable SizeF value) {
        bundle.putSizeF(key, value);
    }
}
