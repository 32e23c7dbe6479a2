/*
 * Serves a fixed byte array as an octet-stream data source, and can also build that array from a
 * chain of encoding states. The state constructor walks the chain from the last state back through
 * previous, turning each state into codewords and prepending them so the list ends in forward
 * order. Runs of same-mode states get Base 256 length headers and latch codewords, then leading
 * flag codewords are added, Base 256 blocks randomized, and the result padded to the smallest
 * symbol size that fits.
 */
package unnamed;

import com.google.zxing.common.MinimalECIInput;
import com.google.zxing.datamatrix.encoder.MinimalEncoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.activation.DataSource;

public final class BinaryDataSource implements DataSource {
    public final byte[] data;

    public final String getContentType() {
        return "application/octet-stream";
    }

    /**
     * Each call opens a fresh stream over the same array, so reading one stream does not move
     * another.
     */
    public final InputStream getInputStream() {
        return new ByteArrayInputStream(this.data);
    }

    public final String getName() {
        return "json-binary-data";
    }

    /**
     * Writing is not supported; every call fails.
     */
    public final OutputStream getOutputStream() throws IOException {
        throw new IOException();
    }

    public BinaryDataSource(byte[] data) {
        this.data = data;
    }

    /**
     * Bytes are only ever inserted at index 0 of the list, so segments handled first end up last
     * in the output.
     */
    public BinaryDataSource(EncodingState encodingState) {
        SymbolInfo symbolInfo = encodingState.input;
        ArrayList bytes = new ArrayList();
        ArrayList blockStarts = new ArrayList();
        ArrayList blockLengths = new ArrayList();
        int size;
        EncodingMode encodingMode = encodingState.mode;
        // When the chain ends in C40, TEXT or X12 and its end mode is not ASCII, a -2 codeword is
        // inserted before anything else and so becomes the final output byte.
        if (encodingMode != EncodingMode.C40 && encodingMode != EncodingMode.TEXT && encodingMode != EncodingMode.X12 || encodingState.endMode() == EncodingMode.ASCII) {
            size = 0;
        } else {
            size = appendBytes(new byte[]{-2}, bytes);
        }
        EncodingState current = encodingState;
        while (current != null) {
            int[] modeTable = ModeSwitchTable.$SwitchMap$unnamed$pb6;
            EncodingMode mode = current.mode;
            int length = current.length;
            int position = current.position;
            MinimalECIInput input = current.input;
            byte[] segment;
            // Cases follow the switch-map index of the mode, not the enum order; the same indexes
            // pick the latch codewords further down.
            switch (modeTable[mode.ordinal()]) {
                case 1:
                    if (input.isECI(position)) {
                        segment = new byte[]{-15, (byte) (input.getECIValue(position) + 1)};
                    } else if (MinimalEncoder.isExtendedASCII(input.charAt(position), input.getFNC1Character())) {
                        segment = new byte[]{-21, (byte) (input.charAt(position) - 127)};
                    } else if (length == 2) {
                        // A two-character digit pair packs into one byte as 130 plus its two-digit
                        // value: "42" gives '2' (50) + 82 + 4 * 10 = 172.
                        segment = new byte[]{(byte) ((input.charAt(position + 1) + 82) + ((input.charAt(position) - '0') * 10))};
                    } else if (input.isFNC1(position)) {
                        segment = new byte[]{-24};
                    } else {
                        segment = new byte[]{(byte) (input.charAt(position) + 1)};
                    }
                    break;
                case 2:
                    segment = new byte[]{(byte) input.charAt(position)};
                    break;
                case 3:
                    segment = current.c40Words(input.getFNC1Character(), true);
                    break;
                case 4:
                    segment = current.c40Words(input.getFNC1Character(), false);
                    break;
                case 5:
                    // Each full group of three characters becomes one two-byte word; characters
                    // left after the last full triple add no bytes here.
                    segment = new byte[((length / 3) * 2)];
                    for (int offset = 0; offset < segment.length; offset += 2) {
                        int charIndex = position + ((offset / 2) * 3);
                        EncodingState.writeTriple(segment, offset, EncodingState.x12Value(input.charAt(charIndex)), EncodingState.x12Value(input.charAt(charIndex + 1)), EncodingState.x12Value(input.charAt(charIndex + 2)));
                    }
                    break;
                case 6:
                    // Four 6-bit values pack into three bytes; a length of 5 gives ceil(5 / 4) = 2
                    // groups and a 6-byte segment.
                    int groups = (int) Math.ceil(((double) length) / 4.0d);
                    segment = new byte[(groups * 3)];
                    // end is the last input index of this segment, clipped to the input length.
                    int end = Math.min((position + length) - 1, input.length() - 1);
                    for (int offset = 0; offset < segment.length; offset += 3) {
                        int[] values = new int[4];
                        for (int k = 0; k < 4; k++) {
                            if (position <= end) {
                                values[k] = input.charAt(position) & 63;
                                position++;
                            } else if (position == end + 1) {
                                values[k] = 31;
                            } else {
                                values[k] = 0;
                            }
                        }
                        int packed = (values[0] << 18) | (values[1] << 12) | (values[2] << 6) | values[3];
                        segment[offset] = (byte) ((packed >> 16) & 255);
                        segment[offset + 1] = (byte) ((packed >> 8) & 255);
                        segment[offset + 2] = (byte) (packed & 255);
                    }
                    break;
                default:
                    segment = new byte[0];
                    break;
            }
            // size sums the bytes of a run of same-mode states; it feeds the Base 256 header and
            // is reset once the run's latch is written.
            size += appendBytes(segment, bytes);
            current = current.previous;
            // Headers and latches are written only when the preceding state has a different mode,
            // so they land in front of the whole run.
            if (current != null && current.mode == mode) {
                continue;
            }
            if (mode == EncodingMode.B256) {
                // Length header of a Base 256 block
                int headerLength = size <= 249 ? 1 : 2;
                int blockLength = headerLength + size;
                // Up to 249 bytes take one length byte; longer runs take two, high byte first: 300
                // bytes give 300 / 250 + 249 = 250, then 300 % 250 = 50.
                if (headerLength == 1) {
                    bytes.add(0, Byte.valueOf((byte) size));
                } else {
                    bytes.add(0, Byte.valueOf((byte) (size % 250)));
                    bytes.add(0, Byte.valueOf((byte) ((size / 250) + 249)));
                }
                // The list size here is the distance from the block's first header byte to the
                // end; later bytes only go in front, so this distance stays fixed and locates the
                // block once the list is complete.
                blockStarts.add(Integer.valueOf(bytes.size()));
                blockLengths.add(Integer.valueOf(blockLength));
            }
            // Latch codewords into the mode of this segment
            EncodingMode previousMode = current == null ? EncodingMode.ASCII : current.endMode();
            byte[] latch = new byte[0];
            switch (modeTable[previousMode.ordinal()]) {
                case 1:
                case 2:
                    switch (modeTable[mode.ordinal()]) {
                        case 2:
                            latch = new byte[]{-25};
                            break;
                        case 3:
                            latch = new byte[]{-26};
                            break;
                        case 4:
                            latch = new byte[]{-17};
                            break;
                        case 5:
                            latch = new byte[]{-18};
                            break;
                        case 6:
                            latch = new byte[]{-16};
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                case 4:
                case 5:
                    // Leaving a case 3, 4 or 5 mode for a different mode writes -2, followed by
                    // the new mode's latch unless the new mode is case 1.
                    if (mode != previousMode) {
                        switch (modeTable[mode.ordinal()]) {
                            case 1:
                                latch = new byte[]{-2};
                                break;
                            case 2:
                                latch = new byte[]{-2, -25};
                                break;
                            case 3:
                                latch = new byte[]{-2, -26};
                                break;
                            case 4:
                                latch = new byte[]{-2, -17};
                                break;
                            case 5:
                                latch = new byte[]{-2, -18};
                                break;
                            case 6:
                                latch = new byte[]{-2, -16};
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                default:
                    break;
            }
            appendBytes(latch, bytes);
            size = 0;
        }
        // These are prepended after all segments and the FNC1 codeword is prepended after them, so
        // the FNC1 byte comes first and the macro byte second.
        if (symbolInfo.macroId == 5) {
            appendBytes(new byte[]{-20}, bytes);
        } else if (symbolInfo.macroId == 6) {
            appendBytes(new byte[]{-19}, bytes);
        }
        if (symbolInfo.getFNC1Character() > 0) {
            appendBytes(new byte[]{-24}, bytes);
        }
        // 255-state randomization of the Base 256 blocks
        for (int block = 0; block < blockStarts.size(); block++) {
            // Randomization runs only now because it uses each byte's final 0-based index: index 0
            // holding 10 becomes (1 * 149) % 255 + 1 + 10 = 160.
            int start = bytes.size() - ((Integer) blockStarts.get(block)).intValue();
            int blockLength = ((Integer) blockLengths.get(block)).intValue();
            for (int k = 0; k < blockLength; k++) {
                int index = start + k;
                int value = ((Byte) bytes.get(index)).byteValue() & 255;
                int randomized = (((index + 1) * 149) % 255) + 1 + value;
                if (randomized > 255) {
                    randomized -= 256;
                }
                bytes.set(index, Byte.valueOf((byte) randomized));
            }
        }
        // The first pad byte is -127 as is; later pads are randomized by their own index.
        int symbolSize = encodingState.minSymbolSize(bytes.size());
        if (bytes.size() < symbolSize) {
            bytes.add(Byte.valueOf((byte) -127));
        }
        // 253-state randomized pad codewords
        while (bytes.size() < symbolSize) {
            // For the byte at index 5: (6 * 149) % 253 = 135, plus 130 gives 265, which wraps to
            // 265 - 254 = 11.
            int padding = (((bytes.size() + 1) * 149) % 253) + 1 + 129;
            if (padding > 254) {
                padding -= 254;
            }
            bytes.add(Byte.valueOf((byte) padding));
        }
        this.data = new byte[bytes.size()];
        for (int k = 0; k < this.data.length; k++) {
            this.data[k] = ((Byte) bytes.get(k)).byteValue();
        }
    }

    /**
     * Prepends source in its own order and returns its length: [a, b] onto [c] gives [a, b, c].
     */
    public static int appendBytes(byte[] source, ArrayList target) {
        for (int index = source.length - 1; index >= 0; index--) {
            target.add(0, Byte.valueOf(source[index]));
        }
        return source.length;
    }
}
