/*
 * Starts or stops an object only if it is a Jetty LifeCycle, leaving any other object, including
 * null, untouched. Exceptions from start() or stop() are rethrown wrapped in RuntimeException.
 */
package unnamed;

import org.eclipse.jetty.util.component.LifeCycle;

public abstract class LifeCycleUtils {

    static public void startIfLifeCycle(Object obj){
        if(obj instanceof LifeCycle) {
            try {
                ((LifeCycle) obj).start();
            }catch(Exception e){
                throw new RuntimeException(e);
            }
        }
    }

    static public void stopIfLifeCycle(Object obj){
        if(obj instanceof LifeCycle) {
            try {
                ((LifeCycle) obj).stop();
            }catch(Exception e){
                throw new RuntimeException(e);
            }
        }
    }
}
