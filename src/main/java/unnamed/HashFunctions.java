/*
 * Holds one shared SHA-1 NamedHashFunction, created once when the class loads.
 */
package unnamed;

public abstract class HashFunctions {
    public static final NamedHashFunction SHA1 = new NamedHashFunction("SHA-1", "Hashing.sha1()");
}
