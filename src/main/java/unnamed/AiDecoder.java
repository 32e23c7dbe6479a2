/*
 * Turns a bit string into a bracketed element string, with kind choosing one of three layouts.
 * Kinds 0 and 1 need at least 48 bits. They let the superclass write the GTIN compressed from bit
 * 8, then read a 2-bit digit at bit 48 to finish the AI. The default layout writes "(01)", a 4-bit
 * digit from bit 4 and the rest of the GTIN, then decodes every later field from bit 48. The
 * general decoder holds the bits, and each read names a start bit and a width.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitArray;

// Decodes AI (392x) data for kind 0, AI (393x) data for kind 1 and AI (01) data for other kinds.
public final class AiDecoder extends BitDecoder {
    /**
     * Selects the layout in parseInformation: 0, 1, or any other value for the default.
     */
    public final int kind;

    public AiDecoder(int kind, BitArray information) {
        super(information);
        this.kind = kind;
    }

    @Override
    public final String parseInformation() throws FormatException, NotFoundException {
        switch (this.kind) {
            case 0: {
                // Bits from 48 onward are read below, so a shorter input is rejected before any
                // output is built.
                if (this.getInformation().getSize() < 48) {
                    throw NotFoundException.getNotFoundInstance();
                }
                StringBuilder buff = new StringBuilder();
                super.appendCompressedGtin(8, buff);
                // A 2-bit value lies in 0..3, so the AI prints as 3920 to 3923; bits 1 and 0 give
                // 2 and "(3922".
                int firstDigit = NumericFieldDecoder.extractNumericValue(48, 2, this.getGeneralDecoder().information);
                buff.append('(').append(392);
                buff.append(firstDigit);
                // The trailing field starts at bit 50, right after the 2-bit digit, and its text
                // follows the closing bracket.
                return buff.append(')').append(this.getGeneralDecoder().decodeField(50, null).text).toString();
            }
            case 1: {
                if (this.getInformation().getSize() < 48) {
                    throw NotFoundException.getNotFoundInstance();
                }
                StringBuilder buff2 = new StringBuilder();
                super.appendCompressedGtin(8, buff2);
                int firstDigit2 = NumericFieldDecoder.extractNumericValue(48, 2, this.getGeneralDecoder().information);
                buff2.append('(').append(393);
                buff2.append(firstDigit2);
                buff2.append(')');
                // Ten bits from bit 50 hold the number written before the trailing field.
                int lastThreeDigits = NumericFieldDecoder.extractNumericValue(50, 10, this.getGeneralDecoder().information);
                // Pad the three-digit value with leading zeros.
                if (lastThreeDigits / 100 == 0) {
                    buff2.append('0');
                }
                if (lastThreeDigits / 10 == 0) {
                    buff2.append('0');
                }
                buff2.append(lastThreeDigits);
                // The trailing field begins at bit 60, after the 2 + 10 bits read from bit 48.
                return buff2.append(this.getGeneralDecoder().decodeField(60, null).text).toString();
            }
            default: {
                StringBuilder sb = CoroutineScopeHelper.newStringBuilder("(01)");
                // Records the builder length before any GTIN digit, so the superclass helper knows
                // where the GTIN starts in sb.
                int gtinPosition = sb.length();
                // Four bits from bit 4 give the first GTIN digit; the helper then appends the
                // compressed remainder read from bit 8.
                int initialGtinDigit = NumericFieldDecoder.extractNumericValue(4, 4, this.getGeneralDecoder().information);
                sb.append(initialGtinDigit);
                super.appendCompressedGtinWithoutAi(sb, 8, gtinPosition);
                // Fields after the GTIN are decoded from bit 48 and appended to sb, and the
                // combined text is returned.
                return this.getGeneralDecoder().decodeAllCodes(48, sb);
            }
        }
    }
}
