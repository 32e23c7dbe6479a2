/*
 * Implements one Predicate whose test() behaviour is fixed at construction by an integer kind.
 * Each kind casts the argument to the type its branch expects and applies one check, such as an
 * empty-string test, a null test, a marker-interface test or a lifecycle query. An argument of the
 * wrong type for the chosen kind fails with ClassCastException instead of returning false.
 */
package unnamed;

import j$.util.Objects;

import java.lang.annotation.Annotation;
import java.util.function.Predicate;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.PasswordCallback;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.concurrent.BackgroundInitializer;
import org.eclipse.jetty.client.api.Connection;
import org.eclipse.jetty.client.api.Response;
import org.eclipse.jetty.http.HttpField;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.http.pathmap.MappedResource;
import org.eclipse.jetty.http2.hpack.HpackEncoder;
import org.eclipse.jetty.http2.server.HttpChannelOverHTTP2;
import org.eclipse.jetty.util.component.LifeCycle;
import org.eclipse.jetty.util.thread.ShutdownThread;
import org.eclipse.jetty.util.thread.Sweeper;

// Groups several unrelated predicates; kind picks which one test() applies.
public final class CaseFilter implements Predicate {
  public final int kind;

  public CaseFilter(int kind) {
    this.kind = kind;
  }

  @Override
  public boolean test(Object resource) {
    // Kind 18 and any unlisted kind return true for every input. Kinds 2, 10 and 11 share one
    // check, as do 7 and 8, and a null argument makes the instanceof checks false.
    switch (kind) {
      case 1:
        // Both null and "" yield true, because isEmpty treats null as empty.
        return StringUtils.isEmpty((String) resource);
      case 2:
        return ((Connection) resource) instanceof Sweeper.Sweepable;
      case 3:
        return Objects.nonNull((Throwable) resource);
      case 4:
        return Objects.nonNull((HttpChannelOverHTTP2) resource);
      case 5:
        return HpackEncoder.m.get((String) resource) == Boolean.TRUE;
      case 6:
        return Response.AsyncContentListener.class.isInstance((Response.ResponseListener) resource);
      case 7:
        return (String) resource != null;
      case 8:
        return (String) resource != null;
      case 9:
        return ((BackgroundInitializer) resource).isInitialized();
      case 10:
        return ((Connection) resource) instanceof Sweeper.Sweepable;
      case 11:
        return ((Connection) resource) instanceof Sweeper.Sweepable;
      case 12:
        return !(((MappedResource) resource).getResource() instanceof ResourceEntry);
      case 13:
        return Objects.nonNull(resource);
      case 14:
        return Objects.isNull(resource);
      case 15:
        return ((HttpField) resource).getHeader() == HttpHeader.SET_COOKIE;
      case 16:
        return PasswordCallback.class.isInstance((Callback) resource);
      case 17:
        return ShutdownThread.isRegistered((LifeCycle) resource);
      case 0:
        // Kind 0 expects a Class, and a null argument throws NullPointerException from
        // isAssignableFrom.
        return Annotation.class.isAssignableFrom((Class<?>) resource);
      case 18:
        return true;
      default:
        return true;
    }
  }
}
