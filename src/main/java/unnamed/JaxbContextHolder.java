/*
 * Pairs a class with a JAXBContext created for it eagerly; the constructor throws JAXBException if
 * the context cannot be built.
 */
package unnamed;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public final class JaxbContextHolder {
    public final Class type;
    public final JAXBContext context;

    public JaxbContextHolder(Class cls) throws JAXBException {
        this.type = cls;
        this.context = JAXBContext.newInstance(cls);
    }
}
