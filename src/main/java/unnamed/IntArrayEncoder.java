package unnamed;

import org.codehaus.stax2.ri.typed.NumberUtil;

public final class IntArrayEncoder extends BaseEncoder {

    public final int[] values;

    public IntArrayEncoder(int start, int end, int[] values) {
        super(start, end);
        this.values = values;
    }

    @Override
    public final int encodeMore(char[] buffer, int ptr, int end) {
        // Each value needs room for a separator and up to 11 characters
        int left = end-12;
        while (true) {
            // With end 100, left is 88, so a value may start at ptr 88 and still fit; at 89 the
            // method returns and the value waits for the next call.
            if (ptr > left) return ptr;
            int index = position;
            if (index >= limit) {
                return ptr;
            }
            buffer[ptr++] = (char) ' ';
            // The returned ptr tells the caller how far the buffer was filled.
            position = index + 1;
            ptr = NumberUtil.writeInt(values[index], buffer, ptr);
        }
    }

    @Override
    public final int encodeMore(byte[] buffer, int ptr, int end) {
        // Each value needs room for a separator and up to 11 characters
        int left = end-12;
        while (true) {
            if (ptr > left) return ptr;
            int index = position;
            if (index >= limit) {
                return ptr;
            }
            buffer[ptr++] = (byte) ' ';
            position = index + 1;
            ptr = NumberUtil.writeInt(values[index], buffer, ptr);
        }
    }
}
