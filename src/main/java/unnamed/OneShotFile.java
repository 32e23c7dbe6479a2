package unnamed;

import java.io.File;

// Hands out its file once, then null.
public final class OneShotFile extends FileState {
    public boolean consumed;

    public OneShotFile(File file) {
        super(file);
    }

    @Override
    public final File nextFile() {
        if (consumed) {
            return null;
        }
        // Marked before returning, so every later call returns null.
        consumed = true;
        return file;
    }
}
