/*
 * Static one-line wrappers around Android notification APIs and java.nio.file calls.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class PlatformApiHelpers {
    public static NotificationChannel createChannel(int importance, String id, String name) {
        // The arguments are reordered, because the constructor takes id, name and then importance.
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannel createDefaultChannel(String id, CharSequence name) {
        // Uses a fixed importance of 3.
        return new NotificationChannel(id, name, 3);
    }

    public static InvalidPathException newInvalidPathException(String input, String reason) {
        return new InvalidPathException(input, reason);
    }

    public static NoSuchFileException newNoSuchFileException(String file) {
        return new NoSuchFileException(file);
    }

    public static void noOp() {
        // no op
    }

    public static void noOpAlt() {
        // no op
    }

    public static void setNotificationChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void createSymbolicLink(Path first, Path second, FileAttribute<?>[] attrs) throws IOException {
        // first is the link to create and second the target it points to, in the order
        // Files.createSymbolicLink takes them.
        Files.createSymbolicLink(first, second, attrs);
    }

    public static boolean isParentReference(Path path) {
        // Path.startsWith compares whole name elements, so ../a matches while ..a and a/.. do not.
        return path.startsWith("..");
    }
}
