/*
 * Abstract base that holds raw header bytes and an optional size; the getters return the same
 * array reference and a Long that may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ResponseMetadata {
    public final byte[] headers;
    public final Long size;

    public ResponseMetadata(@NotNull byte[] headers, @Nullable Long size) {
        this.headers = headers;
        this.size = size;
    }


    @NotNull
    public final byte[] getHeaders() {
        return this.headers;
    }

    @Nullable
    public final Long getSize() {
        return this.size;
    }


}
