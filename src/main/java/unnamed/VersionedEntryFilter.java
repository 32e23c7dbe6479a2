/*
 * Predicate over MultiReleaseJarFile.VersionedJarEntry objects that drops directories unless
 * includeDirectories is set, then checks fields of the entry and of its owning file; and, negate
 * and or use the desugared default helpers.
 */
package unnamed;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import org.eclipse.jetty.util.MultiReleaseJarFile;

public final class VersionedEntryFilter implements java.util.function.Predicate{

    public final boolean includeDirectories;

    public VersionedEntryFilter(boolean includeDirectories) {
        this.includeDirectories = includeDirectories;
    }

    public Predicate and(Predicate other) {
        return Predicate$_CC.$default$and(this, other);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate other) {
        return Predicate$_CC.$default$or(this, other);
    }

    @Override
    public final boolean test(Object arg) {
        MultiReleaseJarFile.VersionedJarEntry jarEntry = (MultiReleaseJarFile.VersionedJarEntry)arg;
        if (!this.includeDirectories && jarEntry.isDirectory()) {
            return false;
        } else {
            MultiReleaseJarFile jarFile = jarEntry.this$0;
            boolean isMultiRelease = jarFile.c;
            int entryVersion = jarEntry.c;
            // When the file's c is true, an entry passes if its c is 0 or equals the file's b and
            // its b is non-empty; e.g. a file with b 11 accepts c 0 or 11 but rejects 9. Otherwise
            // only c 0 passes.
            if (isMultiRelease) {
                return (entryVersion == 0 || entryVersion == jarFile.b) && jarEntry.b.length() > 0;
            } else {
                return entryVersion == 0;
            }
        }
    }
}
