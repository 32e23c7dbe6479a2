/*
 * Builds a table once, at class load, that maps each zzir constant's ordinal to a case number: 1
 * to 4 for UNINITIALIZED, DEFAULT, DENIED and GRANTED. Any other ordinal stays 0.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzir;

public abstract class MeasurementConsentSwitchMap {
    public static final int[] $SwitchMap$com$google$android$gms$measurement$internal$zzir = new int[zzir.values().length];

    static {
        // Each assignment has its own guard, so a constant that is absent at run time leaves only
        // its own slot at 0.
        try {
            $SwitchMap$com$google$android$gms$measurement$internal$zzir[zzir.UNINITIALIZED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$measurement$internal$zzir[zzir.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$measurement$internal$zzir[zzir.DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$android$gms$measurement$internal$zzir[zzir.GRANTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
