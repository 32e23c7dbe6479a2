/*
 * ResponseWrapperBase subclass that adds nothing and passes its write state straight up.
 */
package unnamed;

public final class DelegatingResponseWrapper extends ResponseWrapperBase {
    public DelegatingResponseWrapper(final WriteState state) {
        super(state);
    }
}
