/*
 * A JUnit Theories potential value backed by a data-point method. Its description is the method
 * name, and its value comes from invoking the method with no receiver and no arguments. If the
 * method fails, the failure either becomes an assumption failure or is wrapped in
 * CouldNotGenerateValueException.
 */
package unnamed;

import org.junit.Assume;
import org.junit.experimental.theories.DataPoint;
import org.junit.experimental.theories.PotentialAssignment;
import org.junit.runners.model.FrameworkMethod;

public final class FrameworkMethodAssignment extends PotentialAssignment {
    public final FrameworkMethod method;

    public FrameworkMethodAssignment(FrameworkMethod frameworkMethod) {
        this.method = frameworkMethod;
    }

    @Override // org.junit.experimental.theories.PotentialAssignment
    public final String getDescription() {
        return this.method.getName();
    }

    @Override // org.junit.experimental.theories.PotentialAssignment
    public final Object getValue() throws PotentialAssignment.CouldNotGenerateValueException {
        try {
            // A null target only works for static methods. invokeExplosively rethrows the method's
            // own exception unwrapped, and the Throwable catch then inspects it.
            return this.method.invokeExplosively(null, new Object[0]);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException("unexpected: argument length is checked");
        } catch (IllegalAccessException e) {
            throw new RuntimeException("unexpected: getMethods returned an inaccessible method");
        } catch (Throwable th) {
            DataPoint annotation = this.method.getAnnotation(DataPoint.class);
            // An exception listed as ignored turns the failure into a skipped assumption
            boolean notIgnored = true;
            if (annotation != null) {
                for (Class<?> cls : annotation.ignoredExceptions()) {
                    // isAssignableFrom also matches subclasses, so listing IOException also
                    // ignores FileNotFoundException.
                    if (cls.isAssignableFrom(th.getClass())) {
                        notIgnored = false;
                        break;
                    }
                }
            }
            // When an ignored exception matched, assumeTrue(false) throws an assumption violation.
            // The next line is therefore reached only for exceptions that are not listed.
            Assume.assumeTrue(notIgnored);
            throw new PotentialAssignment.CouldNotGenerateValueException(th);
        }
    }
}
