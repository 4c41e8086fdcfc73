/*
 * Tests a set of small helpers in CodecTextUtil. It reads exp-Golomb codes from a bit array, both
 * unsigned and signed, in sequence. It replaces a span on the same range, appends values with and
 * without a formatter, takes a floor modulus, looks up matching values and converts a string to
 * bytes.
 */
package app.billing.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.exoplayer2.util.ParsableBitArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodecTextUtilTest {

    @Test
    public void m15_readsExpGolombCodesAndHelpersGiveTheirValues() throws Exception {
        // 00101 = 4, then 011 = code 2 read signed as -1, then 1 = 0
        ParsableBitArray bits = new ParsableBitArray(new byte[] {(byte) 0b00101011, (byte) 0b10000000});
        assertEquals(4, CodecTextUtil.readExpGolomb(bits));
        // The signed read continues from where the first read stopped, so this also checks that
        // each read moves the bit position forward.
        assertEquals(-1, CodecTextUtil.readSignedInt(bits, null));
        assertEquals(0, CodecTextUtil.readExpGolomb(bits));

        SpannableString text = new SpannableString("hello");
        // Style 1 is bold and style 2 is italic. The second call on the same range must replace
        // the first, leaving one italic span.
        CodecTextUtil.replaceSpan(text, new StyleSpan(1), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        CodecTextUtil.replaceSpan(text, new StyleSpan(2), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StyleSpan[] spans = text.getSpans(0, 5, StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, spans[0].getStyle());

        StringBuilder out = new StringBuilder();
        // With a null formatter a value is appended as it is; with one, the formatter's text is
        // appended. 'a', then "#7", then "3" give "a#73".
        CodecTextUtil.appendValue(out, 'a', null);
        CodecTextUtil.appendValue(out, 7, value -> "#" + value);
        CodecTextUtil.appendValue(out, 3L, null);
        assertEquals("a#73", out.toString());

        // The result takes the divisor's sign: -7 = 3 × (-3) + 2.
        assertEquals(2, CodecTextUtil.floorMod(-7, 3));
        assertEquals(3, CodecTextUtil.findMatchingValue(2));
        assertEquals(1, CodecTextUtil.findMatchingValue(7));
        assertArrayEquals(new byte[] {65, 0x34}, CodecTextUtil.stringToBytes("A\u1234"));
    }
}
