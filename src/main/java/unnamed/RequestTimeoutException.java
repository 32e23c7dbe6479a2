/*
 * A TimeoutException subtype with no message, fields or methods of its own.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class RequestTimeoutException extends TimeoutException {
}
