/*
 * Contract for a digest: init with context bytes, doFinal, and getHLen.
 */
package unnamed;

public interface DigestAlgorithm {
    void init(byte[] context);

    byte[] doFinal(byte[] digest);

    int getHLen();
}
