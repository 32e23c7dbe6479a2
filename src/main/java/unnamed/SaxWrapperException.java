/*
 * Unchecked exception that carries a SAXException and reuses its message.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class SaxWrapperException extends RuntimeException {
    public final SAXException saxException;

    public SaxWrapperException(SAXException e) {
        super(e.getMessage());

        saxException = e;
    }
}
