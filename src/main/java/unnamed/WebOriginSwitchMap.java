/*
 * Gives the seven Jetty webapp Origin constants listed here fixed labels by ordinal, from 1 for
 * NotSet to 7 for API, and leaves any other slot at 0. Each slot is set in its own try block, so a
 * constant that does not exist at run time raises NoSuchFieldError only for its own line and
 * leaves that slot at 0 while the rest still fill in.
 */
package unnamed;

import org.eclipse.jetty.webapp.Origin;

public abstract class WebOriginSwitchMap {
   public static final int[] $SwitchMap$org$eclipse$jetty$webapp$Origin = new int[Origin.values().length];

   static {
      try {
         $SwitchMap$org$eclipse$jetty$webapp$Origin[Origin.NotSet.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$eclipse$jetty$webapp$Origin[Origin.WebXml.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$eclipse$jetty$webapp$Origin[Origin.WebDefaults.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$eclipse$jetty$webapp$Origin[Origin.WebOverride.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$eclipse$jetty$webapp$Origin[Origin.WebFragment.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$eclipse$jetty$webapp$Origin[Origin.Annotation.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$org$eclipse$jetty$webapp$Origin[Origin.API.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
