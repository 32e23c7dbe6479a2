package unnamed;

import com.google.common.hash.Funnels;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Serialized form of a string funnel; resolves back to the funnel for the stored charset.
 */
public final class SerializedStringFunnel implements Serializable {

   /**
    * Only the charset name is stored, since that is what gets serialized.
    */
   public final String charsetName;

   public SerializedStringFunnel(Charset charset) {
      this.charsetName = charset.name();
   }

   private Object readResolve() {
      // Deserialization yields the funnel itself. It throws if this runtime lacks the named
      // charset.
      return Funnels.stringFunnel(Charset.forName(charsetName));
   }

   private static final long serialVersionUID = 0;
}
