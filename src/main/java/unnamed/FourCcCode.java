/*
 * Holds an int code and a kind; when kind is 0, toString renders the code as four characters,
 * otherwise it falls back to Object's form.
 */
package unnamed;

public abstract class FourCcCode {
    public final int kind;
    public final int code;

    public FourCcCode(int code, int kind) {
        this.kind = kind;
        this.code = code;
    }

    public static int topByte(int value) {
        return (value >> 24) & 255;
    }

    public static String fourCcToString(int fourCc) {
        // Takes bytes high to low, e.g. 0x41424344 gives "ABCD".
        return "" + ((char) ((fourCc >> 24) & 255)) + ((char) ((fourCc >> 16) & 255)) + ((char) ((fourCc >> 8) & 255)) + ((char) (fourCc & 255));
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                return fourCcToString(this.code);
            default:
                return super.toString();
        }
    }
}
