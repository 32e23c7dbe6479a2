/*
 * Fans each SAX-style event (element start and end, text, attribute) out to every matcher in
 * children, while counting element nesting in depth so it can detach itself from its owner when it
 * leaves the element where it began. Subclasses must fill children before the first event arrives.
 * depth rises in startElement and falls in endElement, and onRemoved is the hook that runs right
 * after removal.
 */
package unnamed;

import com.ctc.wstx.shaded.msv.relaxng_datatype.Datatype;
import com.ctc.wstx.shaded.msv_core.verifier.identity.IDConstraintChecker;
import com.ctc.wstx.shaded.msv_core.verifier.identity.Matcher;

import org.xml.sax.SAXException;

public abstract class AbstractChildrenMatcher extends Matcher {
   protected Matcher[] children;
   public int depth = 0;

   public AbstractChildrenMatcher(IDConstraintChecker checker) {
      super(checker);
   }

   public void characters(char[] buffer, int start, int length) throws SAXException {
      for(int i = 0; i < this.children.length; ++i) {
         this.children[i].characters(buffer, start, length);
      }

   }

   public void endElement(Datatype type) throws SAXException {
      for(int i = 0; i < this.children.length; ++i) {
         this.children[i].endElement(type);
      }

      // Leaving the element this matcher was created for removes it from its owner.
      int previousDepth = this.depth--;
      if (previousDepth == 0) {
         this.owner.remove(this);
         this.onRemoved();
      }

   }

   public final int getDepth() {
      return this.depth;
   }

   public void onAttribute(String namespaceUri, String localName, String value, Datatype type) throws SAXException {
      for(int i = 0; i < this.children.length; ++i) {
         this.children[i].onAttribute(namespaceUri, localName, value, type);
      }

   }

   public void onRemoved() throws SAXException {
   }

   public void startElement(String namespaceUri, String localName) throws SAXException {
      ++this.depth;

      for(int i = 0; i < this.children.length; ++i) {
         this.children[i].startElement(namespaceUri, localName);
      }

   }
}
