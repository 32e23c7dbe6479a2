/*
 * Lists the scopes a failure can be tied to: a throwable, a status code, or global.
 */
package unnamed;

public enum FailureScope
{
    THROWABLE,
    STATUS_CODE,
    GLOBAL
}
