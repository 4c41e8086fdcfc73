/*
 * Stateless static helpers for editing spannable text, appending values and decoding bit-level
 * integers. No method depends on another except readSignedInt, which builds on readExpGolomb.
 */
package app.billing.internal;

import android.text.Spannable;

import com.google.android.exoplayer2.util.ParsableBitArray;
import functional.Transform;

import java.io.IOException;

public class CodecTextUtil {
    public static void replaceSpan(Spannable spannable, Object span, int start, int end, int flags) {
        Class<?> cls = span.getClass();
        // Only spans of the same class with exactly the same start, end and flags are removed.
        // Spans with other ranges stay, and repeated calls do not stack duplicates.
        for (Object existingSpan : spannable.getSpans(start, end, cls)) {
            if (spannable.getSpanStart(existingSpan) == start && spannable.getSpanEnd(existingSpan) == end
                    && spannable.getSpanFlags(existingSpan) == flags) {
                spannable.removeSpan(existingSpan);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }

    public static final <T> void appendValue(Appendable appendable, T value, Transform<? super T, ? extends CharSequence> transform) throws IOException {
        if (transform != null) {
            appendable.append(transform.invoke(value));
        } else if (value == null ? true : value instanceof CharSequence) {
            appendable.append((CharSequence) value);
        } else if (value instanceof Character) {
            appendable.append(((Character) value).charValue());
        } else {
            appendable.append(String.valueOf(value));
        }
    }

    public static byte[] stringToBytes(String cc) {
        char[] ccc = cc.toCharArray();
        int length = ccc.length;
        byte[] bArr = new byte[length];
        for (int i = 0; i < ccc.length; i++) {
            // Each char keeps only its low 8 bits, so characters above 255 lose their upper bits.
            bArr[i] = (byte) ccc[i];
        }
        return bArr;
    }

    public static final int floorMod(int value, int div) {
        int res = value % div;
        if (res < 0) {
            // Adds the divisor to a negative remainder; for example, floorMod(-7, 3) gives -7 % 3
            // = -1, and adding 3 gives 2.
            res += div;
        }
        return res;
    }

    // Maps the unsigned code to a signed value: odd codes are positive, even codes negative.
    public static int readSignedInt(ParsableBitArray reader, String str) {
        int readExpGolomb = readExpGolomb(reader);
        int sign = readExpGolomb & 1;
        // For example, code 3 gives sign 1 and (1 + 1) * 1 = 2, code 4 gives sign 0 and (2 + 0) *
        // -1 = -2, and code 0 gives 0.
        return ((readExpGolomb >> 1) + sign) * ((sign << 1) - 1);
    }

    // Reads an unsigned Exp-Golomb code: counts leading zero bits, then reads that many bits.
    public static int readExpGolomb(ParsableBitArray reader) {
        int currentIndex;
        for (currentIndex = 0; reader.readBits(1) == 0 && currentIndex < 31; currentIndex++) {
        }
        // Bits 0 0 1 0 1 count two zeros and then read 01, giving (4 - 1) + 1 = 4; the zero count
        // is capped at 31.
        return currentIndex > 0 ? ((1 << currentIndex) - 1) + ((int) reader.readBits(currentIndex)) : 0;
    }

    public static int findMatchingValue(int index) {
        for (int i : new int[]{1, 2, 3, 4, 5}) {
            int i2 = i - 1;
            if (i == 0) {
                throw null;
            }
            // Returns index + 1 for an index from 0 to 4, and falls back to 1 for any other index.
            if (i2 == index) {
                return i;
            }
        }
        return 1;
    }
}
