/*
 * Exposes the bytes written to a Guava FileBackedOutputStream as a ByteSource, with openStream
 * reading them through the stream's static helper. kind decides what finalization does: 0 resets
 * the stream, which discards its buffer or backing file, while any other kind runs the default
 * finalizer.
 */
package unnamed;

import com.google.common.io.ByteSource;
import com.google.common.io.FileBackedOutputStream;

import java.io.InputStream;

public final class FileBackedByteSource extends ByteSource {
    public final int kind;

    public FileBackedByteSource(FileBackedOutputStream fileBackedOutputStream, int i) {
        this.kind = i;
        this.stream = fileBackedOutputStream;
    }

    public final FileBackedOutputStream stream;

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                try {
                    this.stream.reset();
                    return;
                } catch (Throwable th) {
                    // A reset error is printed instead of thrown, because an exception escaping
                    // finalize is ignored by the runtime.
                    th.printStackTrace(System.err);
                    return;
                }
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final InputStream openStream() {
        switch (this.kind) {
            case 0:
                return FileBackedOutputStream.a(this.stream);
            default:
                return FileBackedOutputStream.a(this.stream);
        }
    }
}
