/*
 * Maps each CertPathEncoding ordinal to a switch case: PKI_PATH to 1, PKCS7 to 2, and any other
 * constant to 0. Each store sits in its own try, so a constant missing at run time just leaves its
 * slot at 0.
 */
package unnamed;

// Ordinal lookup used by switches over CertPathEncoding.
public abstract class ProofTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$CertPathEncoding = new int[CertPathEncoding.values().length];

    static {
        try {
            $SwitchMap$unnamed$CertPathEncoding[CertPathEncoding.PKI_PATH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$CertPathEncoding[CertPathEncoding.PKCS7.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
