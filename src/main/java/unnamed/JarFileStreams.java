/*
 * Converts a JarFile's entry stream from java.util.stream to the desugared j$ Stream type, for
 * callers that use that type.
 */
package unnamed;

import j$.util.stream.Stream;
import j$.util.stream.Stream$VivifiedWrapper;

import java.util.jar.JarFile;

public abstract class JarFileStreams {
    public static Stream toStream(JarFile jarFile) {
        return Stream$VivifiedWrapper.convert(jarFile.stream());
    }
}
