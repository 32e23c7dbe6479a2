/*
 * Static helpers that resolve components from a Firebase ComponentContainer, either by an explicit
 * Qualified key or by wrapping a plain Class with Qualified.unqualified. They cover single
 * instances, deferred handles, providers and sets, and each one hands the work to the container in
 * a single call.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public abstract class ComponentLookup {
   /**
    * Unlike the other lookups, a missing provider becomes a null result here instead of being
    * handed back. Otherwise the provider is asked for its value on every call.
    */
   public static Object getQualified(ComponentContainer container, Qualified qualified) {
                  Provider provider = container.getProvider(qualified);
                  if (provider == null) {
                    return null;
                  }
                  return provider.get();
                }

   public static Object getUnqualified(ComponentContainer container, Class base) {
                return container.get(Qualified.unqualified(base));
              }

   public static Deferred getDeferred(ComponentContainer container, Class base) {
                return container.getDeferred(Qualified.unqualified(base));
              }

   public static Provider getProvider(ComponentContainer container, Class base) {
                return container.getProvider(Qualified.unqualified(base));
              }

   public static Set getSetQualified(ComponentContainer container, Qualified qualified) {
                return (Set) container.setOfProvider(qualified).get();
              }

   public static Set getSet(ComponentContainer container, Class base) {
                return container.setOf(Qualified.unqualified(base));
              }

   public static Provider getSetProvider(ComponentContainer container, Class base) {
                return container.setOfProvider(Qualified.unqualified(base));
              }
}
