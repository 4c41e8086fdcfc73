package metadata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DvbInfoDecoderTest {

    /** One application-information section: table id, header, one application with a URL base and a path. */
    private static byte[] section(int tableId, int transportProtocol) {
        byte[] base = "http://a/".getBytes(StandardCharsets.US_ASCII);
        byte[] path = "x.htm".getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[48];
        out[0] = (byte) tableId;
        out[2] = 45; // section length: 41 bytes of data and the 4-byte CRC
        int i = 12 + 6;
        out[i++] = 1; // control code
        out[i++] = 0;
        out[i++] = 23; // descriptor loop length
        out[i++] = 2; // transport protocol descriptor
        out[i++] = 14;
        out[i++] = 0;
        out[i++] = (byte) transportProtocol;
        out[i++] = 0;
        out[i++] = (byte) base.length;
        System.arraycopy(base, 0, out, i, base.length);
        i += base.length;
        out[i++] = 0; // no URL extensions
        out[i++] = 21; // simple application location descriptor
        out[i++] = (byte) path.length;
        System.arraycopy(path, 0, out, i, path.length);
        return out;
    }

    private static Metadata decode(byte[] bytes) {
        MetadataInputBuffer buffer = new MetadataInputBuffer();
        buffer.ensureSpaceForWrite(bytes.length);
        buffer.data.put(bytes);
        buffer.data.flip();
        return new DvbInfoDecoder().decode(buffer);
    }

    @Test
    public void m9_decodesApplicationUrlFromSection() {
        Metadata metadata = decode(section(0x74, 3));
        assertEquals(1, metadata.length());
        AppInfoTable table = (AppInfoTable) metadata.get(0);
        assertEquals(1, table.controlCode);
        assertEquals("http://a/x.htm", table.url);
    }

    @Test
    public void m9_otherTablesAndIncompleteEntriesGiveNothing() {
        assertNull(decode(section(0x75, 3)));
        // a transport other than HTTP leaves the URL base unread, so the entry is dropped
        assertNull(decode(section(0x74, 1)));
    }
}
