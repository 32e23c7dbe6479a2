/*
 * A DelegateBase that also exposes, through getDelegate, another DelegateBase standing behind it.
 */
package unnamed;

public interface Delegating extends DelegateBase {
    public DelegateBase getDelegate();
}
