/*
 * Gives three Jetty HttpHeader constants fixed labels by ordinal, C_STATUS 1, C_AUTHORITY 2 and
 * CONTENT_LENGTH 3, and leaves every other header at 0; a constant absent at run time is skipped
 * by its catch.
 */
package unnamed;

import org.eclipse.jetty.http.HttpHeader;

public abstract class HttpHeaderSwitchMap {
   public static final int[] $SwitchMap$org$eclipse$jetty$http$HttpHeader = new int[HttpHeader.values().length];

   static {
      try {
         $SwitchMap$org$eclipse$jetty$http$HttpHeader[HttpHeader.C_STATUS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$eclipse$jetty$http$HttpHeader[HttpHeader.C_AUTHORITY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$eclipse$jetty$http$HttpHeader[HttpHeader.CONTENT_LENGTH.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
