/*
 * Static wrappers around single framework calls. Each takes the object to act on and either
 * returns the framework's result as is or returns nothing. No state is shared between them, but a
 * builder from obtainStaticLayoutBuilder can be passed to buildLayout, which calls build and drops
 * the resulting layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioDeviceCallback;
import android.media.AudioManager;
import android.media.MediaDescription;
import android.net.Uri;
import android.print.PrintAttributes;
import android.text.StaticLayout;
import android.text.TextPaint;

public abstract class AndroidCompat {

    public static int checkFullScreenPermission(final Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the full-screen
        // intent permission as held by this context.
        return context.checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT");
    }

    public static int getColorCompat(Resources resources, int colorRes) {
        // A null theme means the color is resolved without any theme attributes.
        return resources.getColor(colorRes, null);
    }

    public static void setDuplexMode(PrintAttributes.Builder builder, int duplexMode) {
        builder.setDuplexMode(duplexMode);
    }

    public static void setDescriptionUri(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void buildLayout(StaticLayout.Builder builder) {
        builder.build();
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence text, TextPaint paint, int end) {
        // Lays out characters from index 0 up to end, exclusive, with width Integer.MAX_VALUE, so
        // the width never forces a line wrap.
        return StaticLayout.Builder.obtain(text, 0, end, paint, Integer.MAX_VALUE);
    }

    public static Object getAudioManager(Context context) {
        return context.getSystemService(AudioManager.class);
    }

    public static void registerDeviceCallback(AudioManager audioManager, AudioDeviceCallback callback) {
        audioManager.registerAudioDeviceCallback(callback, null);
    }
}
