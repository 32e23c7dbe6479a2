/*
 * Holds a GSS credential and a Subject in mutable fields. Static get and set helpers each take the
 * holder explicitly and read or write one field with no checks.
 */
package unnamed;

import javax.security.auth.Subject;

import org.ietf.jgss.GSSCredential;

public final class GssState {
    public GSSCredential credential;
    public Subject subject;

    public static Subject getSubject(GssState gssState) {
        return gssState.subject;
    }

    public static void setSubject(GssState gssState, Subject subject) {
        gssState.subject = subject;
    }

    public static GSSCredential getCredential(GssState gssState) {
        return gssState.credential;
    }

    public static void setCredential(GssState gssState, GSSCredential credential) {
        gssState.credential = credential;
    }
}
