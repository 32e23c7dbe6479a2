/*
 * Jackson view matcher that shows a property when the active view class is one of types or a
 * subtype of one; an empty array matches no view.
 */
package unnamed;

import com.fasterxml.jackson.databind.util.ViewMatcher;

public final class ClassArrayViewMatcher extends ViewMatcher {
    private static final long serialVersionUID = 1L;
    public final Class[] types;
    
    public ClassArrayViewMatcher(Class[] types) {
        this.types = types;
    }

    @Override
    public final boolean isVisibleForView(Class viewClass) {
        for (Class t : this.types) {
            if (viewClass == t || t.isAssignableFrom(viewClass)) {
                return true;
            }
        }
        return false;
    }
}
