/*
 * Presents a SAX2 Attributes object through the older SAX1 AttributeList interface; the attributes
 * field must be set before any method is called.
 */
package unnamed;

import org.xml.sax.AttributeList;
import org.xml.sax.Attributes;

public final class SaxAttributeListAdapter implements AttributeList {
    public Attributes attributes;

    public final int getLength() {
        return this.attributes.getLength();
    }

    public final String getName(int index) {
        // Falls back to the local name when no qualified name is available.
        String qName = this.attributes.getQName(index);
        return qName == null ? this.attributes.getLocalName(index) : qName;
    }

    public final String getType(int index) {
        return this.attributes.getType(index);
    }

    public final String getValue(int index) {
        return this.attributes.getValue(index);
    }

    public final String getType(String name) {
        return this.attributes.getType(name);
    }

    public final String getValue(String name) {
        return this.attributes.getValue(name);
    }
}
