package unnamed;

import org.xml.sax.AttributeList;
import org.xml.sax.Attributes;

/**
 * Presents SAX2 Attributes through the SAX1 AttributeList interface. The attributes field must be
 * set before any call.
 */
public final class SaxAttributeListAdapter implements AttributeList {
    public Attributes attributes;

    public final int getLength() {
        return this.attributes.getLength();
    }

    public final String getName(int i) {
        String qName = this.attributes.getQName(i);
        // Falls back to the local name when no qualified name is available.
        return qName == null ? this.attributes.getLocalName(i) : qName;
    }

    public final String getType(int i) {
        return this.attributes.getType(i);
    }

    public final String getValue(int i) {
        return this.attributes.getValue(i);
    }

    public final String getType(String str) {
        return this.attributes.getType(str);
    }

    public final String getValue(String str) {
        return this.attributes.getValue(str);
    }
}
