/*
 * Resource bound to a file: URL. The constructor first passes the URL and caching flag to the base
 * class. It then rejects any URL that does not start with file: by throwing
 * IllegalArgumentException, and resolves the File through Jetty's Resource, wrapping an
 * IOException in the unchecked RuntimeIOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import org.eclipse.jetty.io.RuntimeIOException;
import org.eclipse.jetty.util.resource.Resource;

public final class FileResource extends AbstractResource {
  public final File file;

  public FileResource(String url, boolean useCaches) {
    super(url, useCaches);

    if (!url.startsWith("file:")) throw new IllegalArgumentException(url);

    try {
      this.file = Resource.newResource(url).getFile();
    } catch (IOException ioex) {
      throw new RuntimeIOException(ioex);
    }
  }
}
