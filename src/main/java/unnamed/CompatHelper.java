/*
 * Static pass-throughs that forward a single argument set to a StaticLayout.Builder setter, or
 * check or request runtime permissions through an Activity or Context. Each method makes one call
 * and keeps no state, so callers can mix them in any order. The layout setters change the builder
 * in place, so they must run before the builder builds its layout. The permission checks return
 * the platform's int result unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

public abstract class CompatHelper {
    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static int checkReadMediaAudioPermission(Activity activity) {
        // The result is PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). The other
        // check methods below return results the same way.
        return activity.checkSelfPermission("android.permission.READ_MEDIA_AUDIO");
    }

    public static int checkReadMediaImagesPermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
    }

    public static int checkReadMediaVideoPermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_MEDIA_VIDEO");
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        // The request code is fixed at 0, so onRequestPermissionsResult receives 0 for every
        // request made here. The callback can't tell these requests apart by their code.
        activity.requestPermissions(permissions, 0);
    }

    public static void setBreakStrategy(StaticLayout.Builder builder, int breakStrategy) {
        // The int is passed on unchanged, so it must be one of the Layout break strategy constants
        // the builder accepts.
        builder.setBreakStrategy(breakStrategy);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setEllipsizedWidth(StaticLayout.Builder builder, int width) {
        builder.setEllipsizedWidth(width);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int hyphenationFrequency) {
        builder.setHyphenationFrequency(hyphenationFrequency);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean includePad) {
        builder.setIncludePad(includePad);
    }

    public static void setIndents(StaticLayout.Builder builder, int[] leftIndents, int[] rightIndents) {
        // Both arrays go straight to the builder, so the caller must not change them before the
        // layout is built.
        builder.setIndents(leftIndents, rightIndents);
    }

    /**
     * Argument order matters: spacingAdd is the added spacing and spacingMult is the multiplier.
     */
    public static void setLineSpacing(StaticLayout.Builder builder, float spacingAdd, float spacingMult) {
        builder.setLineSpacing(spacingAdd, spacingMult);
    }

    public static void setMaxLines(StaticLayout.Builder builder, int maxLines) {
        builder.setMaxLines(maxLines);
    }

    public static int checkAccessMediaLocationPermission(Context context) {
        // Unlike the other checks, this one takes a Context, so it also works from a service or
        // application context, not only from an Activity.
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int checkReadExternalStoragePermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
    }
}
