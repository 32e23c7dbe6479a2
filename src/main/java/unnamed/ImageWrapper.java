/*
 * Image handle exposing IntegerPair metadata and a close method.
 */
package unnamed;

public interface ImageWrapper {
    void close();

    IntegerPair getMetadata();
}
