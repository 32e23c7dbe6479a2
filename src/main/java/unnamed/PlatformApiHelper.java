/*
 * Static one-line wrappers for platform calls and constructors: clearing decoded bitmap output
 * fields, turning on StrictMode unbuffered-I/O detection, building notification builders and
 * channels, and creating NIO exceptions. Several of these APIs, NotificationChannel among them,
 * exist only from Android 8.0 (API 26), so calls must sit behind an SDK check.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.StrictMode;

import java.nio.channels.ReadPendingException;
import java.nio.channels.WritePendingException;
import java.nio.file.FileSystemException;

public abstract class PlatformApiHelper
{
    public static void clearOutColorSpace(BitmapFactory.Options options)
    {
        // Clears a color space left over from an earlier decode, so a reused Options does not
        // carry it forward.
        options.outColorSpace = null;
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder)
    {
        builder.detectUnbufferedIo();
    }

    public static Notification.Builder createBuilder(Context context, String channelId)
    {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager)
    {
        // Returns null if no channel with this fixed id was created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String name)
    {
        // Uses the same fixed id as the lookup above, so the created channel can be found there.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createHighPriorityChannel(String id, String name)
    {
        // High importance lets notifications make sound and appear as heads-up alerts.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createChannel(String id, String name)
    {
        // Low importance shows notifications without sound.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static ReadPendingException newReadPendingException()
    {
        return new ReadPendingException();
    }

    public static WritePendingException newWritePendingException()
    {
        return new WritePendingException();
    }

    public static FileSystemException newFileSystemException(String file)
    {
        return new FileSystemException(file);
    }

    public static void noop()
    {
    }

    public static void clearOutConfig(BitmapFactory.Options options)
    {
        // Reset like outColorSpace, so a reused Options holds no stale config.
        options.outConfig = null;
    }
}
