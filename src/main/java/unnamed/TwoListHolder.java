/*
 * Holds two separate mutable lists, both created empty and never reassigned because the fields are
 * final.
 */
package unnamed;

import java.util.ArrayList;

public final class TwoListHolder {
    public final ArrayList firstList;
    public final ArrayList secondList;

    public TwoListHolder() {
        this.firstList = new ArrayList();
        this.secondList = new ArrayList();
    }
}
