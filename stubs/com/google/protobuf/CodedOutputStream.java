// Stand-in for protobuf's CodedOutputStream (shrunk members): b = logger, b_2 = array-backed stream, Z() = space left.
package com.google.protobuf;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class CodedOutputStream {
    public static final Logger b = Logger.getLogger(CodedOutputStream.class.getName());

    public abstract void write(byte[] value, int offset, int length) throws IOException;

    public abstract int Z();

    public static class b_2 extends CodedOutputStream {
        private final byte[] buffer;
        private final int limit;
        private int position;

        public b_2(byte[] buffer, int offset, int length) {
            this.buffer = buffer;
            this.position = offset;
            this.limit = offset + length;
        }

        @Override
        public void write(byte[] value, int offset, int length) throws IOException {
            // Running out of space gives a plain IOException here, while protobuf throws its
            // OutOfSpaceException subclass, which is also an IOException.
            if (length > limit - position) {
                throw new IOException("Out of space: position=" + position + ", limit=" + limit + ", length=" + length);
            }
            System.arraycopy(value, offset, buffer, position, length);
            position += length;
        }

        @Override
        public int Z() {
            return limit - position;
        }
    }
}
