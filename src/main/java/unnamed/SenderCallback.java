/*
 * Callback for a Jetty HttpSender whose success handling depends on kind. Kind 0 completes the
 * current content and reports success for the exchange, and any other kind sends trailers. Failure
 * handling is the same for every kind.
 */
package unnamed;

import org.eclipse.jetty.client.HttpContent;
import org.eclipse.jetty.client.HttpExchange;
import org.eclipse.jetty.client.HttpSender;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.thread.Invocable;

public final class SenderCallback implements Callback {
  public final int kind;
  public final HttpSender sender;

  public SenderCallback(HttpSender sender, int kind) {
    this.kind = kind;
    this.sender = sender;
  }

  @Override
  public void failed(Throwable failure) {
    switch (kind) {
      case 0:
        HttpSender sender = this.sender;
        HttpContent content = sender.q;
        // A failure is passed on only while the sender still holds content. With none, nothing is
        // notified.
        if (content != null) {
          content.failed(failure);
          sender.a(failure);
        }
        break;
      default:
        HttpSender sender2 = this.sender;
        HttpContent content2 = sender2.q;
        if (content2 != null) {
          content2.failed(failure);
          sender2.a(failure);
        }
        break;
    }
  }

  @Override
  public Invocable.InvocationType getInvocationType() {
    switch (kind) {
      case 0:
        // Both branches delegate to the same helper with this callback.
        return InvocationTypes.getInvocationType(this);
      default:
        return InvocationTypes.getInvocationType(this);
    }
  }

  @Override
  public void succeeded() {
    switch (kind) {
      case 0:
        HttpSender sender = this.sender;
        HttpExchange exchange = sender.getHttpExchange();
        // A null exchange means nothing is in flight, so success is ignored. Kind 0 breaks and
        // other kinds return, with the same effect.
        if (exchange == null) {
          break;
        }
        HttpContent content = sender.q;
        if (content != null) {
          content.succeeded();
          sender.someToSuccess(exchange);
        }
        break;
      default:
        HttpSender sender2 = this.sender;
        HttpExchange exchange2 = sender2.getHttpExchange();
        if (exchange2 == null) {
          return;
        }
        sender2.sendTrailers(exchange2, sender2.f);
        break;
    }
  }
}
