package unnamed;

public abstract class FourCcCode {
    public final int kind;
    public final int code;

    public FourCcCode(int i, int i2) {
        this.kind = i2;
        this.code = i;
    }

    public static int topByte(int i) {
        return (i >> 24) & 255;
    }

    public static String fourCcToString(int i) {
        // Each byte, from high to low, becomes one char. For example, 0x41424344 gives "ABCD".
        return "" + ((char) ((i >> 24) & 255)) + ((char) ((i >> 16) & 255)) + ((char) ((i >> 8) & 255)) + ((char) (i & 255));
    }

    public String toString() {
        // Only kind 0 prints as four characters. Other kinds use Object.toString.
        switch (this.kind) {
            case 0:
                return fourCcToString(this.code);
            default:
                return super.toString();
        }
    }
}
