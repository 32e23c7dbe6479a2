/*
 * Two ways to fill a metadata object: from a MediaExtractor, which may throw IOException, or from
 * a MediaMetadataRetriever.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaInfoExtractor {
    void extractFrom(MediaExtractor mediaExtractor, Object metadata) throws IOException;

    void retrieveFrom(MediaMetadataRetriever retriever, Object metadata);
}
