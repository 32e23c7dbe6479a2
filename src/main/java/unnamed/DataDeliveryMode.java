/*
 * Enumerates five delivery modes; nothing here attaches behavior or ordering to them.
 */
package unnamed;

public enum DataDeliveryMode {
    BLOCKING,
    ASYNC,
    STREAMING,
    PARTIAL_TEXT,
    PARTIAL_BINARY
}
