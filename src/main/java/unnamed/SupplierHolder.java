/*
 * Chooses the ProbingSupplier behind the shared supplier once, during class initialization. It
 * uses mode 1 if a StripedLongAdder can be constructed and mode 3 if that throws anything.
 */
package unnamed;

import com.google.common.base.Supplier;

public abstract class SupplierHolder {
    public static final Supplier supplier;

    static {
        ProbingSupplier ps;
        try {
            new StripedLongAdder();
            ps = new ProbingSupplier(1);
        }
        catch (Throwable t) {
            ps = new ProbingSupplier(3);
        }
        supplier = ps;
    }

    public static ProbeImpl getInstance() {
        return (ProbeImpl) supplier.get();
    }
}
