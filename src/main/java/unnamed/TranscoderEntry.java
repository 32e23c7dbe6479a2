/*
 * Immutable record of a ResourceTranscoder together with a resource class and a transcode class,
 * all set once by the constructor.
 */
package unnamed;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class TranscoderEntry {
    public final Class resourceClass;
    public final ResourceTranscoder transcoder;
    public final Class transcodeClass;

    public TranscoderEntry(Class resourceClass, Class transcodeClass, ResourceTranscoder transcoder) {
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.transcoder = transcoder;
    }
}
