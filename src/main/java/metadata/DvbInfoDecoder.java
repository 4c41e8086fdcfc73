/*
 * Parses a metadata section whose first byte is 116 into AppInfoTable entries for ExoPlayer. A bit
 * reader first skips the section header and a block of bytes prefixed by a 12-bit length. It then
 * walks the entries up to a computed end, reading each entry's descriptors. Tag 2 supplies a URL
 * base and tag 21 supplies a URL path. An entry becomes a table only when both were found, and the
 * result is null when no entry qualifies.
 */
package metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;

import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import com.google.common.base.Charsets;

public final class DvbInfoDecoder extends SimpleMetadataDecoder {
    @Override
    @Nullable
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
        // only buffers whose first byte is 116 are parsed
        if (buffer.get() != 116) {
            return null;
        }
        // The bit reader starts at byte 0 of the backing array, regardless of the ByteBuffer
        // position moved by get() above, so the 12 bits skipped next include that first byte.
        ParsableBitArray sectionData = new ParsableBitArray(buffer.array(), buffer.limit());
        sectionData.skipBits(12);
        int sectionLength = sectionData.readBits(12);
        // The end is counted from the byte after the length field, minus 4. For example, a length
        // of 100 read at byte position 3 gives 3 + 100 - 4 = 99, so the last 4 bytes are excluded
        // from the entry loop.
        int sectionDataLimit = (sectionData.getBytePosition() + sectionLength) - 4;
        sectionData.skipBits(44);
        sectionData.skipBytes(sectionData.readBits(12));
        sectionData.skipBits(16);
        ArrayList<AppInfoTable> arrayList = new ArrayList<>();
        while (sectionData.getBytePosition() < sectionDataLimit) {
            sectionData.skipBits(48);
            int orgId = sectionData.readBits(8);
            sectionData.skipBits(4);
            int infoLength = sectionData.readBits(12);
            // Bounds this entry's descriptor loop, and the reader is realigned to it after the
            // loop.
            int infoEndPosition = sectionData.getBytePosition() + infoLength;
            String urlBase = null;
            String urlPath = null;
            while (sectionData.getBytePosition() < infoEndPosition) {
                int descriptorTag = sectionData.readBits(8);
                int descriptorLength = sectionData.readBits(8);
                // Used after each descriptor to realign the reader, so unknown tags and partly
                // read descriptors are skipped whole.
                int nextDescriptorPosition = sectionData.getBytePosition() + descriptorLength;
                if (descriptorTag == 2) {
                    int urlBaseLength = sectionData.readBits(16);
                    sectionData.skipBits(8);
                    // URL bytes are read only when this 16-bit value equals 3; otherwise the
                    // descriptor is skipped by the realignment below.
                    if (urlBaseLength == 3) {
                        // Each pass reads a length-prefixed ASCII string and overwrites urlBase,
                        // so the last string wins, and the following extension strings are
                        // skipped.
                        while (sectionData.getBytePosition() < nextDescriptorPosition) {
                            int magicLength = sectionData.readBits(8);
                            Charset charset = Charsets.US_ASCII;
                            byte[] bytes = new byte[magicLength];
                            sectionData.readBytes(bytes, 0, magicLength);
                            urlBase = new String(bytes, charset);
                            int urlExtensionCount = sectionData.readBits(8);
                            for (int index = 0; index < urlExtensionCount; index++) {
                                sectionData.skipBytes(sectionData.readBits(8));
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset charset = Charsets.US_ASCII;
                    byte[] bytes = new byte[descriptorLength];
                    sectionData.readBytes(bytes, 0, descriptorLength);
                    // The path is the descriptor's whole payload, decoded as ASCII.
                    urlPath = new String(bytes, charset);
                }
                sectionData.setPosition(nextDescriptorPosition * 8);
            }
            sectionData.setPosition(infoEndPosition * 8);
            if (urlBase != null && urlPath != null) {
                // A non-empty path is appended to the base, so "ab" and "cd" give "abcd"; an empty
                // path keeps a copy of the base alone.
                arrayList.add(new AppInfoTable(orgId, urlPath.length() != 0 ? urlBase.concat(urlPath) : new String(urlBase)));
            }
        }
        // Returns null rather than an empty Metadata when no entry had both parts.
        if (arrayList.isEmpty()) {
            return null;
        }
        return new Metadata(arrayList);
    }
}
