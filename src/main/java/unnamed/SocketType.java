/*
 * Socket kinds; ordinals follow declaration order: UNSPEC 0, STREAM 1, DGRAM 2.
 */
package unnamed;

public enum SocketType {
    UNSPEC,
    STREAM,
    DGRAM
}
