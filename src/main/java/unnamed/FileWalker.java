/*
 * Lists a directory one level deep and hands the result back as a desugared j$ stream.
 */
package unnamed;

import j$.util.stream.Stream;
import j$.util.stream.Stream$VivifiedWrapper;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class FileWalker {
    public static Stream walkTopLevel(Path dir, FileVisitOption[] options) throws IOException {
        // A depth of 1 yields the start directory itself plus its direct entries, without
        // descending further.
        return Stream$VivifiedWrapper.convert(Files.walk(dir, 1, options));
    }
}
