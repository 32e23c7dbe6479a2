/*
 * Queries the MediaStore thumbnail tables for the file path of a thumbnail belonging to a content
 * URI; kind 0 searches image thumbnails and any other value video thumbnails.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailCursorProvider implements ThumbnailQuery {
    public static final String[] IMAGE_PROJECTION = new String[] {"_data"};
    public static final String[] VIDEO_PROJECTION = new String[] {"_data"};
    public final ContentResolver resolver;
    public final int kind;

    public ThumbnailCursorProvider(ContentResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    public final Cursor queryThumbnail(Uri uri) {
        switch (this.kind) {
            case 0:
                // The URI's last path segment serves as the image id and is bound as a selection
                // argument rather than joined into the SQL text; only rows whose kind column is 1
                // match.
                String[] imageArgs = new String[]{uri.getLastPathSegment()};
                Uri imageUri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
                String[] imageProjection = IMAGE_PROJECTION;
                // The returned cursor belongs to the caller, who must close it, and
                // ContentResolver.query may return null.
                return this.resolver.query(imageUri, imageProjection, "kind = 1 AND image_id = ?", imageArgs, (String) null);
            default:
                String[] videoArgs = new String[]{uri.getLastPathSegment()};
                Uri videoUri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
                String[] videoProjection = VIDEO_PROJECTION;
                return this.resolver.query(videoUri, videoProjection, "kind = 1 AND video_id = ?", videoArgs, (String) null);
        }
    }
}
