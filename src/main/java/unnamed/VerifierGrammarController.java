/*
 * Routes grammar-reader callbacks for a verifier factory: warnings are dropped, errors are thrown
 * as SaxWrapperException, and entity lookups go to the factory's resolver.
 */
package unnamed;

import com.ctc.wstx.shaded.msv_core.reader.GrammarReaderController;
import com.ctc.wstx.shaded.msv_core.verifier.jarv.FactoryImpl;

import java.io.IOException;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public final class VerifierGrammarController implements GrammarReaderController {
   public final FactoryImpl factory;

   public VerifierGrammarController(FactoryImpl factoryImpl) {
      this.factory = factoryImpl;
   }

   @Override
   public final void warning(Locator[] locators, String message) {
   }

   @Override
   public final void error(Locator[] aLoc, String message, Exception nestedException) {
      // The first non-null locator supplies the position for a SAXParseException; an empty array,
      // or one holding only nulls, falls through to a plain SAXException.
      for (int i = 0; i < aLoc.length; ++i) {
         if (aLoc[i] != null) {
            throw new SaxWrapperException(new SAXParseException(message, aLoc[i], nestedException));
         }
      }

      throw new SaxWrapperException(new SAXException(message, nestedException));
   }

   @Override
   public final InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
      EntityResolver resolver = this.factory.d;
      // Returning null asks for no custom resolution, which SAX parsers take as opening the system
      // id themselves.
      return resolver == null ? null : resolver.resolveEntity(publicId, systemId);
   }
}
