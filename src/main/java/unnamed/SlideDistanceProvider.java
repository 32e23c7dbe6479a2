/*
 * Declares two queries that return, for a view inside a scene root, a start distance and an end
 * distance as floats.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface SlideDistanceProvider {

    float getStartDistance(ViewGroup sceneRoot, View view);

    float getEndDistance(ViewGroup sceneRoot, View view);
}
