/*
 * Path predicate that accepts whatever Files.isDirectory does not report as a directory. Both kind
 * values take the same path, and and, or and negate use the standard default combinations.
 */
package unnamed;

import j$.util.function.Predicate$_CC;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.eclipse.jetty.server.session.FileSessionDataStore;
import org.eclipse.jetty.util.log.Logger;

public final class NonDirectoryPredicate implements Predicate {
    public final int kind;

    /**
     * The kind is kept only for the switches below; it changes no result.
     */
    public NonDirectoryPredicate(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Predicate
    public final Predicate and(Predicate predicate) {
        int i = this.kind;
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final Predicate negate() {
        switch (this.kind) {
            case 0:
                return Predicate$_CC.$default$negate(this);
            default:
                return Predicate$_CC.$default$negate(this);
        }
    }

    @Override // java.util.function.Predicate
    public final Predicate or(Predicate predicate) {
        int i = this.kind;
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        int i = this.kind;
        // A non-Path argument throws ClassCastException. Files.isDirectory also answers false for
        // a path that does not exist or whose type cannot be determined, so such paths pass.
        Path path = (Path) obj;
        switch (i) {
            case 0:
                Logger logger = FileSessionDataStore.LOG;
                return !Files.isDirectory(path);
            default:
                Logger otherLogger = FileSessionDataStore.LOG;
                return !Files.isDirectory(path);
        }
    }
}
